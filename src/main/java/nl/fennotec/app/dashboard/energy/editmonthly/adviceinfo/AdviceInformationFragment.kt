/*
 * Hosts the advice information screen inside a Fragment by building a compose view. The view's
 * content takes the value of n2_2.d for this fragment, wraps it in a NavigateBackAction and
 * renders AdviceInformationScreen with that action and the view model from Koin.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.fragment.app.Fragment
import androidx.compose.runtime.n2_2
import compose.ComposeHelpers
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import lowered.*

class AdviceInformationFragment : Fragment() {

    // Resolved lazily through Koin's viewModel delegate, so the instance is scoped to this
    // fragment and is first created when the content lambda reads it.
    private val viewModel: AdviceInformationViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content: (Composer, Int) -> Unit = { composer, changed ->
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.w()
            } else {
                val navController: n2_2.Navigation = androidx.compose.runtime.n2_2.d(this)
                AdviceInformationScreen(viewModel, NavigateBackAction(navController), null, composer, 8, 4)
            }
        }
        androidx.compose.runtime.internal.a_2.a
        return ComposeHelpers.createComposeView(this, ComposableLambdaImpl(1031925655, content, true))
    }
}
