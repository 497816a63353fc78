/*
 * Android activity that shows the green-energy forecaster screen and asks the tracking object to
 * fetch forecasts each time it resumes. Both dependencies are resolved lazily through Koin.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterTracking
import nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GreenEnergyForecasterActivity : ComposeActivity() {

    /**
     * Koin's viewModel delegate ties the view model to this activity's ViewModelStore, so it
     * outlives configuration changes.
     */
    private val viewModel by viewModel<GreenEnergyForecasterViewModel>()
    private val forecaster by inject<ForecasterTracking>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            GreenEnergyForecasterScreen(
                viewModel = viewModel,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so forecasts are requested
        // again whenever the screen comes back to the foreground.
        forecaster.fetchForecasts()
    }
}
