/*
 * Holds the arguments of one InsightGraph call, including the x-axis content lambda, so that the
 * graph can be replayed when its scope recomposes.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import energy.insightgraph.GraphLayout

// Re-invokes InsightGraph with the captured arguments when its scope recomposes.
class GraphWithXAxisLambda(
    val coreState: GraphLayout,
    val xAxis: @Composable (BoxScope.() -> Unit),
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags1: Int
) : (Composer?, Int) -> Unit {
    /**
     * The first flag word gets its lowest bit set before updateChangedFlags; changedFlags1 is
     * passed as captured.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        InsightGraph(coreState, xAxis, modifier, p1, updateChangedFlags(changedFlags or 1), changedFlags1)
    }
}
