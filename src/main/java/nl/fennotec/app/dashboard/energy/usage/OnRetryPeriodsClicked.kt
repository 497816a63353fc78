/*
 * Retries loading the periods by calling fetchPeriods with null.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnRetryPeriodsClicked(
    private val receiver: EnergyUsageDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.fetchPeriods(null)
    }
}
