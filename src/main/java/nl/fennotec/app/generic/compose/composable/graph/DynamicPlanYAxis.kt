/*
 * Lays out a y-axis area that fills all available height and width. It holds a canvas whose width
 * comes from the layout's configured canvas width and whose height is the layout's graph height in
 * dp. The caller's content is placed after the canvas in the same Box, so it is stacked above it.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart2.YAxisLayout

@Composable
fun DynamicPlanYAxis(
    yAxisState: YAxisLayout,
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // The drawer is remembered with yAxisState as key, so it is rebuilt only when a different
    // layout is passed in.
    Box(modifier = modifier
        .fillMaxHeight()
        .fillMaxWidth(),
        content = {
            val drawer = remember(yAxisState) { YAxisCanvasDrawer(yAxisState) }
            Canvas(
                modifier = Modifier
                    .width(yAxisState.config.canvasWidth)
                    .height(yAxisState.graphHeightDp.dp),
                onDraw = drawer)
            content()
        })
}
