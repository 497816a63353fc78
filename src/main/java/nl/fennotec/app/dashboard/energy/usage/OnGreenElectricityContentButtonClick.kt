/*
 * Opens a green energy campaign content page, choosing the page key from the production flag in
 * the navigation arguments.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageAction
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnGreenElectricityContentButtonClick(
    private val receiver: EnergyUsageDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        // Only an explicit true picks the production page, so false and null both select the page
        // without production.
        val contentPageType = if (receiver.navArgs.hasProduction == true) {
            "green_energy_campaign_with_production"
        } else {
            "green_energy_campaign_without_production"
        }
        receiver.eventChannel.send(EnergyUsageAction.OpenContentPage(contentPageType))
    }
}
