/*
 * Shows the personal advice Compose screen inside a fragment and passes the view model's events to
 * a navigator, which is built lazily from this fragment when observation starts.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel
import compose.createComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalAdviceFragment : Fragment() {

    private val viewModel: PersonalAdviceViewModel by viewModel()

    private val observer by lazy {
        PersonalAdviceNavigator(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(this) {
        PersonalAdviceScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation is tied to viewLifecycleOwner, the view's own lifecycle, rather than to the
        // fragment's lifecycle.
        viewModel.eventStream.observe(viewLifecycleOwner, observer)
    }
}
