/*
 * Shows the energy tariffs details screen in Compose and handles the actions its view model emits.
 * onCreate sets the content to EnergyTariffsDetailsScreen with the injected view model and feature
 * toggles, then registers this activity with the view model's actions. Each onResume reports a
 * screen view, so returning to the activity counts again. onShowDetails opens the dynamic tariffs
 * FAQ content page as a bottom sheet.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import android.os.Bundle
import compose.setActivityContent
import app.main.ComposeActivity
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.content.view.ContentPageBottomSheetFragment
import nl.fennotec.app.presentation.dashboard.energy.tariffs.EnergyTariffsDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsActions
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsDetailsTracking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnergyTariffsDetailsActivity : ComposeActivity(), TariffsActions {
    private val viewModel: EnergyTariffsDetailsViewModel by viewModel()

    private val presenter by inject<TariffsDetailsTracking>()
    private val featureFlags: FeatureToggles by inject()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContent {
            EnergyTariffsDetailsScreen(
                viewModel = viewModel,
                featureFlags = featureFlags,
            )
        }

        viewModel.actions.observe(this, this)
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreenView()
    }

    override fun onShowDetails() {
        // The fragment's class name serves as the tag when the sheet is shown.
        ContentPageBottomSheetFragment.Factory.newInstance(
            pageId = "dynamic_tariffs_faq"
        ).show(
            supportFragmentManager,
            ContentPageBottomSheetFragment::class.java.name
        )
    }
}
