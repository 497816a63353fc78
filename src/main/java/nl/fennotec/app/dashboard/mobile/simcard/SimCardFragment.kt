/*
 * Hosts the SIM card Compose screen in a fragment and shows snackbars for the view model's loading
 * state. onCreateView builds the Compose view from the lazily created holder and the view model.
 * onViewCreated then subscribes to composeLoadingState for the view's lifecycle and routes each
 * state to bindOpenURLState. onPause stops the injected presenter.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.collectAsEvents
import com.jalsanix.utility.utils.android.mvvm.model.UIState
import compose.ComposeHelpers
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.mobile.simcard.HomeMobileSimScreen
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.SnackbarHelper

internal class SimCardFragment : Fragment() {

    private val presenter: HomeMobileSimScreen by inject()
    /**
     * Created on first access and then reused across view recreations of this fragment instance.
     */
    private val detailsState: SimCardFragmentHolder by lazy {
        SimCardFragmentHolder(this)
    }
    private val viewModel: SimCardViewModel by viewModel()
    /**
     * Only the progress snackbar from LOADING is kept here, so IDLE can dismiss it; error
     * snackbars are not stored.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeHelpers.createComposeView(this) {
            SimCardScreen(detailsState, viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.composeLoadingState.collectAsEvents(viewLifecycleOwner, ::bindOpenURLState)
    }

    private fun bindOpenURLState(state: UIState) {
        when (state) {
            UIState.IDLE -> {
                snackbar?.dismiss()
            }
            UIState.LOADING -> {
                // With no view, null is stored, so a later IDLE dismisses nothing.
                snackbar = view?.let {
                    SnackbarHelper.showProgressSnackbar(it, R.string.deeplink_opening_text)
                }
            }
            UIState.ERROR -> {
                view?.let {
                    SnackbarHelper.showErrorSnackbar(it, R.string.deeplink_opening_failed_text, null, null).show()
                }
            }
        }
    }
}
