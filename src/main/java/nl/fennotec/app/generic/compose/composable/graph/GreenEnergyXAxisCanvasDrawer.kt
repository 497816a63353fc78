/*
 * Draws a graph's y axis and its green-energy bars on canvases from layouts worked out elsewhere:
 * every path, offset, text layout and colour comes from YAxisLayout or BarChartLayout2, and this
 * code only places them. CoreGraphYAxis draws the ticks and labels and composes the x-axis content
 * over them in one Box. GreenEnergyXAxisCanvasDrawer returns a draw lambda; the layout's label and
 * tooltip values are read each time it draws, not when it is made.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.chart2.BarChartLayout2
import app.chart2.YAxisLayout

/**
 * A graph's y axis: its tick lines across the bar area with their labels at the end and the unit
 * text above them, with the graph's x axis [content] drawn over it.
 */
@Composable
fun CoreGraphYAxis(yAxisLayout: YAxisLayout, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier.width(yAxisLayout.config.canvasWidth).height(yAxisLayout.graphHeightDp.dp),
        ) {
            if (yAxisLayout.config.hasYAxisUnitText) {
                // The unit text sits on the canvas's top edge, at the x of xLabelOffsetX.
                drawText(yAxisLayout.yLabel, topLeft = yAxisLayout.xLabelOffsetX.copy(y = 0f))
            }
            yAxisLayout.bars.forEach {
                drawLine(it.lineColor, it.lineStartOffset, it.lineEndOffset, yAxisLayout.yAxisLineStrokePx)
                drawText(it.yLabelTextLayoutResult, topLeft = it.yLabelTopLeftOffset)
            }
        }
        // Composed after the canvas in the same Box, so it is drawn over the tick lines from the
        // same top-left corner.
        content()
    }
}

/**
 * Draws the forecast's bars (wind, with solar stacked on it), the x labels, the total line, the
 * selected bar's indicator and the green energy icon above the bars of the greenest hours.
 */
fun GreenEnergyXAxisCanvasDrawer(
    graphState: BarChartLayout2,
    yAxisLayout: YAxisLayout,
    painter: Painter,
): DrawScope.() -> Unit = {
    val style = graphState.style
    val items = graphState.xAxisLabelsState.value
    val anySelected = items.any { it.isSelected }
    items.forEach { item ->
        drawPath(item.windBar.path, item.windBar.color)
        // Drawn after the wind path, so it covers that path wherever the two overlap.
        drawPath(item.solarBar.path, item.solarBar.color)
        drawText(item.xLabelFirstLineTextLayoutResult, topLeft = item.xLabelFirstLineOffset)
        val secondLine = item.xLabelSecondLineTextLayoutResult
        val secondLineOffset = item.xLabelSecondLineOffset
        // The second label line is drawn only when both its text layout and its offset are set.
        if (secondLine != null && secondLineOffset != null) drawText(secondLine, topLeft = secondLineOffset)
        if (item.itemUIModel.hasIndication) {
            val bounds = item.aggregateBar.getBounds()
            val iconSize = graphState.labelSize
            // The icon is centred over the aggregate bar with its bottom labelGap above the bar's
            // top; e.g. centre x 100, top 300, size 24 and gap 8 put its top-left at (88, 268).
            translate(bounds.center.x - iconSize / 2f, bounds.top - iconSize - graphState.labelGap) {
                with(painter) { draw(Size(iconSize, iconSize)) }
            }
        }
    }
    drawLine(
        if (anySelected) style.totalLineInactiveColor else style.totalLineActiveColor,
        graphState.totalLineStart.copy(y = graphState.totalLineStart.y + yAxisLayout.labelWidth),
        graphState.totalLineEnd.copy(y = graphState.totalLineEnd.y + yAxisLayout.labelWidth),
        graphState.labelSpacingPx,
    )
    val tooltip = graphState.tooltipState.value
    val start = tooltip.indicatorStart
    val end = tooltip.indicatorEnd
    if (start != null && end != null) {
        // Drawn after all bars and the total line, so the selected bar's indicator lies on top;
        // each end gets a dot with a radius of twice the stroke width.
        drawLine(style.centerIndicatorColor, start, end, graphState.strokeWidth)
        drawCircle(style.topIndicatorColor, graphState.strokeWidth * 2, start)
        drawCircle(style.bottomIndicatorColor, graphState.strokeWidth * 2, end)
    }
}
