/*
 * Lays out an insight graph as a Box holding a y-axis Canvas followed by caller-supplied x-axis
 * content.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import energy.insightgraph.GraphLayout

@Composable
fun InsightGraph(
    coreState: GraphLayout,
    xAxis: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    composer: Composer?,
    changedFlags: Int,
    changedFlags1: Int
) {
    Box(modifier = r0_2.r(r0_2.e(modifier))) {
        // The draw lambda is remembered with coreState as its key, so a new one is built only when
        // a different GraphLayout instance is passed.
        Canvas(
            modifier = r0_2.k(r0_2.h(Modifier, coreState.canvasHeight), coreState.xAxisWidth),
            onDraw = remember(coreState) { CanvasOrSettingsToggleLambda(0, coreState) }
        )
        // Later Box children are drawn above earlier ones, so the x-axis appears over the canvas.
        xAxis()
    }
}
