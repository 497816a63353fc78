/*
 * Sends an action that opens the TelnoRa details screen and passes along the production flag from
 * the navigation arguments.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageAction
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnGreenElectricityDetailsButtonClick(
    private val receiver: EnergyUsageDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.eventChannel.send(EnergyUsageAction.OpenTelnoRaDetails(receiver.navArgs.hasProduction))
    }
}
