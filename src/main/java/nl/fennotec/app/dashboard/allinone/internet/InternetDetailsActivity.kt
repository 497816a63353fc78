/*
 * Shows a dashboard card's internet details in Compose and uses snackbars to show the progress of
 * opening a URL. The card goes from start into the intent's "parameters" extra, then into
 * screenParams, then into the view model's parameters. onCreate sets the content and collects the
 * view model's state, and each onResume asks the presenter to load content.
 */
package nl.fennotec.app.dashboard.allinone.internet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.collectWithLifecycle
import compose.setActivityContent
import app.main.ComposeActivity
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetDetailsViewModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import uistate.UiState as UIState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.showErrorSnackbar
import ui.showProgressSnackbar

class InternetDetailsActivity : ComposeActivity() {

    /**
     * Holds only the progress snackbar, so a later Content state can dismiss it. Error snackbars
     * are not kept.
     */
    private var snackbar: Snackbar? = null

    private val presenter: InternetAllInOneScreen by inject()
    /**
     * Lazy, so the intent is read on first use. It needs the extra written by start, or the !! or
     * the cast throws.
     */
    private val screenParams: InternetDetailsScreenParams by lazy {
        intent.extras!!["parameters"] as InternetDetailsScreenParams
    }

    /**
     * Reading screenParams here gives the view model the card passed to start.
     */
    private val viewModel: InternetDetailsViewModel by viewModel {
        parametersOf(screenParams.card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent { InternetDetailsScreen(InternetDetailsActivityHolder(this), viewModel) }

        viewModel.state.collectWithLifecycle(this, ::bindOpenURLState)
    }

    override fun onResume() {
        // Runs on every resume, including the first one after onCreate.
        presenter.loadContent()
        super.onResume()
    }

    // Reflects the progress of opening a URL with snackbars on the content view.
    private fun bindOpenURLState(state: UIState) {
        val view = window.decorView.requireViewById<View>(android.R.id.content)
        when (state) {
            is UIState.Content -> snackbar?.dismiss()
            is UIState.Loading ->
                snackbar = showProgressSnackbar(view, R.string.deeplink_opening_text)
            is UIState.Error ->
                showErrorSnackbar(view, R.string.deeplink_opening_failed_text, null, null).show()
        }
    }

    companion object {
        /** Opens the internet details of the dashboard's internet [card]. */
        fun start(context: Context, card: InternetDetailsCard) {
            // The "parameters" key must match the one screenParams reads.
            context.startActivity(
                Intent(context, InternetDetailsActivity::class.java).putExtra("parameters", InternetDetailsScreenParams(card)),
            )
        }
    }
}
