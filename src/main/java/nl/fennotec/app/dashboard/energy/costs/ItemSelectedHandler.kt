/*
 * Adapts a two-argument selection callback to the one-argument form a graph expects by fixing
 * activePage. Selecting tick t reports (t, activePage), and a null tick is forwarded as null.
 */
package nl.fennotec.app.dashboard.energy.costs

import graph.GraphPeriod
import app.lanteria.model.LanteRiaGraphDetailsUIModel
import app.dashboard.graph.CostsGraphXTickUIModel

class ItemSelectedHandler(
    val onItemSelected: (CostsGraphXTickUIModel?, GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>) -> Unit,
    val activePage: GraphPeriod.Selectable<LanteRiaGraphDetailsUIModel>,
) : (CostsGraphXTickUIModel?) -> Unit {
    override fun invoke(it: CostsGraphXTickUIModel?) {
        onItemSelected(it, activePage)
    }
}
