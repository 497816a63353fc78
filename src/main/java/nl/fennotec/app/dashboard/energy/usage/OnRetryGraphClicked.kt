/*
 * Retries loading the graph for the current period.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnRetryGraphClicked(
    private val receiver: EnergyUsageDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        // Nothing is fetched when there is no current period.
        receiver.currentPeriod?.let { receiver.fetchGraph(it) }
    }
}
