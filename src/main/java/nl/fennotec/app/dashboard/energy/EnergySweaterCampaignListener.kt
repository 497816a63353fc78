/*
 * Fragment-result callback for the sweater campaign pop-up: it logs the click through the view
 * model's screen analytics, then posts the navigation event that opens the campaign.
 */
package nl.fennotec.app.dashboard.energy

import android.os.Bundle
import nl.fennotec.app.presentation.dashboard.energy.EnergyNavigationEvent

class EnergySweaterCampaignListener(
    @JvmField val fragment: EnergyDashboardFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val model = fragment.viewModel
        model.homeEnergyScreen.analytics.trackEvent("Energy_Sweater_Campaign_Clicked", null, null)
        model.navigationEvents.post(EnergyNavigationEvent.OpenSweaterCampaign)
    }
}
