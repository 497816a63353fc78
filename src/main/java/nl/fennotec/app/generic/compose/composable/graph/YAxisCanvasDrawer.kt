/*
 * Paints a y axis from a precomputed YAxisLayout. For each tick it draws a grid line and the
 * tick's text label, then draws the axis title.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText
import app.chart2.YAxisLayout
import app.energy.graph.CoreGraphYTickItem

class YAxisCanvasDrawer(private val yAxisState: YAxisLayout) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        yAxisState.bars.forEach { yAxisBar: CoreGraphYTickItem ->
            drawScope.drawLine(
                color = yAxisBar.lineColor,
                start = yAxisBar.lineStartOffset,
                end = yAxisBar.lineEndOffset,
                strokeWidth = yAxisState.yAxisLineStrokePx,
            )
            drawScope.drawText(
                textLayoutResult = yAxisBar.yLabelTextLayoutResult,
                topLeft = yAxisBar.yLabelTopLeftOffset,
            )
        }
        // The title is drawn last, after all tick lines, so it sits on top of them.
        drawScope.drawText(textLayoutResult = yAxisState.yLabel, topLeft = yAxisState.xLabelOffsetX)
    }
}
