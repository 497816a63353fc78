/*
 * Hosts the SIM activation Compose screen and receives the view model's events. onCreateView
 * builds the screen, onViewCreated registers this fragment as the events observer, and activate or
 * close turn those events into navigation forward to the activated screen or back.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimActivationView
import nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimCardActivateViewModel
import compose.createComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimCardActivateFragment : Fragment(), SimActivationView {

    private val viewModel by viewModel<SimCardActivateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        SimCardActiveScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the view's lifecycle owner, so observation follows the view rather than the
        // fragment.
        viewModel.events.observe(viewLifecycleOwner, this)
    }

    override fun activate() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.actionSimCardDetailsToSimCardActivated))
    }


    override fun close() {
        findNavController().popBackStack()
    }

}
