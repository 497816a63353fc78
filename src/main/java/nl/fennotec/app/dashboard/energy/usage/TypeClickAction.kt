/*
 * Binds a usage type and the activePage to a two-argument onTypeClick, giving a no-argument
 * handler that reports that same type and page on every invocation.
 */
package nl.fennotec.app.dashboard.energy.usage

import graph.GraphPeriod
import zt.EnergyUsageGraphDetailsUIModel
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

/**
 * Action for handling type click events.
 */
class TypeClickAction(
    val onTypeClick: (EnergyUsageTypeUIModel, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    val type: EnergyUsageTypeUIModel,
    val activePage: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>,
) : () -> Unit {
    override fun invoke() {
        onTypeClick(type, activePage)
    }
}
