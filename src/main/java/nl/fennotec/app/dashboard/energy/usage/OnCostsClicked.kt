/*
 * Sends an OpenCosts action carrying the start date of the current period, the selected time unit
 * and two navigation flags.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageAction
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnCostsClicked(private val receiver: EnergyUsageDetailsViewModel) :
    () -> Unit {

    override fun invoke() {
        // The date is null when there is no period or it has no start, and the action is still
        // sent.
        val date = receiver.period?.start?.toLocalDate()
        val timeUnit = receiver.timeUnitState.value

        receiver.eventChannel.send(
            EnergyUsageAction.OpenCosts(
                date,
                timeUnit,
                receiver.navArgs.isTelnoRa,
                receiver.navArgs.hasProduction
            )
        )
    }
}
