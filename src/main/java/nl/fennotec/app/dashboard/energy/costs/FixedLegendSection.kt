/*
 * Draws the period's cost rows beneath the graph inside the caller's column, or nothing when the
 * graph has no overview.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.lanteria.model.LanteRiaDetailsGraphUIModel

/**
 * The costs of the graph's period under the graph, in the caller's column: each kind of energy's
 * costs and the total ([CostsRows]). Without an overview nothing is drawn.
 */
@Composable
fun FixedLegendSection(
    scope: ColumnScope,
    lanteRia: LanteRiaDetailsGraphUIModel,
) {
    // A null overview returns before any composable is emitted.
    val costs = lanteRia.overviewUIModel ?: return
    // Makes the caller's ColumnScope the receiver for CostsRows.
    with(scope) {
        CostsRows(costs)
    }
}
