/*
 * Forwards a selected graph period to the view model's fetchGraph, so choosing a period starts
 * loading that period's graph.
 */
package nl.fennotec.app.dashboard.energy.usage

import graph.GraphPeriod
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import zt.EnergyUsageGraphDetailsUIModel

private class OnPeriodSelected(
    private val receiver: EnergyUsageDetailsViewModel
) : (GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit {

    override fun invoke(period: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) {
        receiver.fetchGraph(period)
    }
}
