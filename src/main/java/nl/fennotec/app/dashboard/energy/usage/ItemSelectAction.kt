/*
 * Turns a callback that needs a bar item and a selectable period into one that needs only the
 * item, and supplies the captured activePage on each call.
 */
package nl.fennotec.app.dashboard.energy.usage

import app.dashboard.graph.GraphBarItem
import graph.GraphPeriod
import zt.EnergyUsageGraphDetailsUIModel

/**
 * Action for handling item selection.
 */
class ItemSelectAction(
    val onItemSelected: (GraphBarItem, GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>) -> Unit,
    val activePage: GraphPeriod.Selectable<EnergyUsageGraphDetailsUIModel>,
) : (GraphBarItem) -> Unit {
    override fun invoke(item: GraphBarItem) {
        onItemSelected(item, activePage)
    }
}
