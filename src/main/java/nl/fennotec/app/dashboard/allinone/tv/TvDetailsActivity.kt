/*
 * Hosts the TV details Compose screen and wires the injected view model, an event handler and a
 * navigator into it. The handler's receiver and recording callbacks log an analytics event chosen
 * by isAppend and then forward the result to the view model. Its two cancel callbacks only log an
 * event. onCreate also observes the view model's open-url state to show an error snackbar, show a
 * progress snackbar or dismiss it. Each resume reloads details unless a one-shot skip flag is
 * pending, and then records the screen view.
 */
package nl.fennotec.app.dashboard.allinone.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.collectWithLifecycle
import compose.setActivityContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.ComposeActivity
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvDetailsViewModel
import uistate.UiState as UIState
import ui.SnackbarHelper

class TvDetailsActivity : ComposeActivity() {

    private var snackbar: Snackbar? = null

    val analytics: TvAllInOneScreen by inject()

    /**
     * Built on first access, which happens from the screen content set in onCreate. The lambdas
     * read viewModel and analytics only when they fire, not when they are created.
     */
    private val eventHandler by lazy {
        TvDetailsCallbacks(
            this,
            { result ->
                if (result.isAppend)
                    analytics.tracker.trackEvent("ba_add_receiver", null, null)
                else
                    analytics.tracker.trackEvent("ba_remove_receiver", null, null)
                viewModel.changeReceiver(result)
            },
            { result ->
                if (result.isAppend)
                    analytics.tracker.trackEvent("ba_add_recording", null, null)
                else
                    analytics.tracker.trackEvent("ba_remove_recording", null, null)
                viewModel.changeRecording(result)
            },
            { viewModel ->
                if (viewModel.isAppend)
                    // This viewModel is the lambda's own parameter and hides the activity
                    // property. Only its isAppend flag is read, to pick the event name.
                    analytics.tracker.trackEvent("ba_cancel_receiver", null, null)
                else
                    analytics.tracker.trackEvent("ba_cancel_remove_receiver", null, null)
            },
            { viewModel ->
                if (viewModel.isAppend)
                    analytics.tracker.trackEvent("ba_cancel_recording", null, null)
                else
                    analytics.tracker.trackEvent("ba_cancel_remove_recording", null, null)
            },
        )
    }

    val viewModel: TvDetailsViewModel by viewModel()

    private val navigator by lazy {
        TvDetailsContext(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            TvDetailsScreen(
                viewModel = viewModel,
                eventHandler = eventHandler,
                navigator = navigator,
                modifier = Modifier.fillMaxSize(),
            )
        }

        viewModel.openUrlState.collectWithLifecycle(this) { uiState ->
            val rootLayout = window.decorView.requireViewById<View>(android.R.id.content)
            when (uiState) {
                is UIState.Error -> {
                    SnackbarHelper.showErrorSnackbar(rootLayout, R.string.deeplink_opening_failed_text, null, null).show()
                }
                is UIState.Content -> {
                    // Dismisses the progress snackbar kept from an earlier Loading state. Nothing
                    // happens if none was stored.
                    snackbar?.dismiss()
                }
                is UIState.Loading -> {
                    // The progress snackbar is kept in a field so that a later Content state can
                    // dismiss it.
                    snackbar = SnackbarHelper.showProgressSnackbar(rootLayout, R.string.deeplink_opening_text)
                }
            }
        }
    }

    override fun onResume() {
        // A pending skip flag is consumed once instead of reloading
        if (viewModel.skipNextReload) {
            viewModel.skipNextReload = false
        } else {
            // Runs on every resume without a pending skip, including the first one after onCreate.
            viewModel.loadDetails(true)
        }
        analytics.trackScreen()
        super.onResume()
    }

    companion object {
        /** Opens the TV details. */
        fun start(context: Context) = context.startActivity(Intent(context, TvDetailsActivity::class.java))
    }
}
