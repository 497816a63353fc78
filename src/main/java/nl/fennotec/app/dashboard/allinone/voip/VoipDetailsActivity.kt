/*
 * Shows the phone details screen in Compose and turns the view model's state into snackbars:
 * progress while loading, dismissed once content arrives, and an error message on failure. Each
 * resume reloads the details, unless the view model asks to skip one reload, and then notifies the
 * injected presenter.
 */
package nl.fennotec.app.dashboard.allinone.voip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.observe
import compose.setActivityContent
import ui.showErrorSnackbar
import ui.showProgressSnackbar
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel
import uistate.UiState as UIState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.main.ComposeActivity

class VoipDetailsActivity : ComposeActivity(), KoinComponent {
    private val voipPresenter by inject<VoipAllInOneScreen>()
    /**
     * Only the latest progress snackbar is kept so Content can dismiss it; error snackbars are not
     * stored, so nothing here dismisses them.
     */
    private var snackbar: Snackbar? = null

    /**
     * Built on first use, because it takes the activity itself as its argument.
     */
    private val voipDetailsState: VoipDetailsActivityHolder by lazy { VoipDetailsActivityHolder(this) }
    private val viewModel by viewModel<VoipDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            VoipDetailsScreen(voipDetailsState, viewModel, Modifier.fillMaxSize())
        }

        // The content view is looked up again on every state change.
        viewModel.state.observe(this) { state ->
            val contentView = window.decorView.requireViewById<View>(android.R.id.content)

            when (state) {
                is UIState.Loading -> {
                    // A second Loading replaces this reference, and the earlier snackbar is no
                    // longer reachable here.
                    snackbar = showProgressSnackbar(
                        contentView,
                        R.string.deeplink_opening_text
                    )
                }
                is UIState.Content -> {
                    // The null check covers Content arriving before any Loading.
                    snackbar?.dismiss()
                }
                is UIState.Error -> {
                    showErrorSnackbar(
                        contentView,
                        R.string.deeplink_opening_failed_text,
                        null,
                        null
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        // The flag suppresses exactly one reload; every other resume reloads the details.
        if (viewModel.skipNextRefresh) {
            viewModel.skipNextRefresh = false
        } else {
            viewModel.loadDetails(true)
        }
        // The reload decision comes first, then the presenter is notified, and only then does
        // super.onResume() run.
        voipPresenter.onResume()
        super.onResume()
    }

    companion object {
        /** Opens the phone details. */
        fun start(context: Context) = context.startActivity(Intent(context, VoipDetailsActivity::class.java))
    }
}
