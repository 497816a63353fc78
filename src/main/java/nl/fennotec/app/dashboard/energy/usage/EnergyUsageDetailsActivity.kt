/*
 * Hosts the energy usage details screen by passing a lazily built view model, with parameters from
 * an ActivityExtrasProvider over this activity, to Compose content, and asks the injected
 * refresher to refresh on every resume.
 */
package nl.fennotec.app.dashboard.energy.usage

import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsRefresher
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

class EnergyUsageDetailsActivity : ComposeActivity() {
    private val refreshHandler: EnergyUsageDetailsRefresher by inject()

    /**
     * The parameters lambda runs only when Koin first creates the view model, which happens on
     * first access in onCreate.
     */
    private val usageViewModel by viewModel<EnergyUsageDetailsViewModel>(parameters = {
        ActivityExtrasProvider(0, this)() as ParametersHolder
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            EnergyUsageDetailsScreen(usageViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again each time the activity returns to the foreground, so the
        // refresh repeats rather than happening once.
        refreshHandler.refresh()
    }
}
