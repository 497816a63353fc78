package nl.fennotec.app.dashboard.energy.usage

import app.dashboard.graph.GraphBarItem
import graph.GraphPeriod

/**
 * Action for handling item selection.
 */
class ItemSelectAction(
    val onItemSelected: (GraphBarItem, GraphPeriod.Selectable) -> Unit,
    val activePage: GraphPeriod.Selectable,
) : (GraphBarItem) -> Unit {
    /**
     * Pairs each selected bar with the page captured at construction, not one read at click time.
     */
    override fun invoke(item: GraphBarItem) {
        onItemSelected(item, activePage)
    }
}
