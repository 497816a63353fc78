package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.model.graph.GraphPeriodUIModel
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel
import zt.EnergyUsageGraphDetailsUIModel

private class OnPeriodSelected(
    private val receiver: EnergyUsageDetailsViewModel
) : (GraphPeriodUIModel.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit {

    /**
     * Every selection refetches its graph, even when the same period is selected again.
     */
    override fun invoke(period: GraphPeriodUIModel.Selectable<EnergyUsageGraphDetailsUIModel>) {
        receiver.fetchGraph(period)
    }
}
