/*
 * Switches the time unit and reloads the periods for it.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnTimeUnitClicked(
    private val receiver: EnergyUsageDetailsViewModel
) : (EnergyOverviewTimeUnit) -> Unit {

    override fun invoke(timeUnit: EnergyOverviewTimeUnit) {
        // A tap on the unit already held by timeUnitFlow is ignored, so there is no refetch;
        // otherwise timeUnitState is set before the periods are fetched.
        if (timeUnit != receiver.timeUnitFlow.value) {
            receiver.timeUnitState.value = timeUnit
            receiver.fetchPeriods(null)
        }
    }
}
