/*
 * Hosts the sweater campaign screen through a view binding and reacts to its view model. onCreate
 * inflates the binding, sets this activity as its lifecycle owner and gives it the view model, and
 * registers this activity with the view model's actions. It then collects openUrlState: a loading
 * state shows a progress snackbar, content dismisses it, and an error shows an error snackbar. The
 * progress snackbar is kept in a field so that a later content state can dismiss it.
 */
package nl.fennotec.app.dashboard.energy.sweater

import android.os.Bundle
import androidx.compose.foundation.k_2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.h
import com.jalsanix.utility.utils.android.extensions.collectWithLifecycle
import app.main.ComposeActivity
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivitySweaterCampaignBinding
import nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterActions
import nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterCampaignViewModel
import uistate.UiState as UIState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.showErrorSnackbar
import ui.showProgressSnackbar

class SweaterCampaignActivity : ComposeActivity(), SweaterActions {

    private val viewModel: SweaterCampaignViewModel by viewModel()

    val ui: ActivitySweaterCampaignBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Set only by the Loading branch, so a Content state that arrives before any Loading finds
     * null and dismisses nothing.
     */
    private var snackbar: Snackbar? = null

    override fun onEnergySelected(url: String) {
        k_2.s(this, url)
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        ui.lifecycleOwner = this
        ui.viewModel = viewModel

        viewModel.actions.observe(this, this)
        viewModel.openUrlState.collectWithLifecycle(this) {
            when (it) {
                is UIState.Loading -> {
                    snackbar = ui.root.showProgressSnackbar(
                            R.string.deeplink_opening_text
                    )
                }
                is UIState.Content -> {
                    snackbar?.dismiss()
                }
                is UIState.Error -> {
                    ui.root.showErrorSnackbar(R.string.deeplink_opening_failed_text, null, null).h()
                }
            }
        }
    }

    companion object
}
