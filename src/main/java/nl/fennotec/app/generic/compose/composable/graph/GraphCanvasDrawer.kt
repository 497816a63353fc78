/*
 * Draws one frame of a bar chart onto a DrawScope from geometry, colors and text layouts already
 * computed in BarChartLayout2 and YAxisLayout, so the drawer does no measuring of its own. It
 * implements (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected.
 * Layers are painted in a fixed order, each over the earlier ones: tooltip indicators and icon
 * first, then the bars, then the Y-axis line, then the dashed horizontal line, and the tick labels
 * last.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.drawText
import app.energy.graph.GreenEnergyForecastGraphXTickItem
import app.chart2.BarChartLayout2
import app.chart2.YAxisLayout

class GraphCanvasDrawer(
    val graphState: BarChartLayout2,
    val yAxisState: YAxisLayout,
    val telnoRaImage: VectorPainter,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val xTickItems: List<GreenEnergyForecastGraphXTickItem> = graphState.xAxisLabelsState.value

        // Nothing in this block is drawn when no tooltip is present. Because it comes first, bars
        // and lines paint over these indicators.
        graphState.tooltipState.value?.let {
            canvas.g0(
                it.centerIndicatorColor,
                topLeft = it.centerIndicatorTopLeftOffset,
                size = it.centerIndicatorSize,
                blendMode = BlendMode.Darken,
            )
            canvas.g0(
                it.topIndicatorColor,
                topLeft = it.topIndicatorTopLeftOffset,
                size = it.topIndicatorSize,
            )
            canvas.g0(
                it.bottomIndicatorColor,
                topLeft = it.bottomIndicatorTopLeftOffset,
                size = it.bottomIndicatorSize
            )
            // The icon is optional. Translating moves the origin to topLeftOffset, so the painter
            // draws from (0,0) at the given size. For example, an offset of (10, 20) puts the
            // icon's corner at x=10, y=20.
            it.iconIndication?.run {
                with(canvas) {
                    translate(left = this@run.topLeftOffset.x, top = this@run.topLeftOffset.y) {
                        with(telnoRaImage) {
                            canvas.draw(
                                size = this@run.size,
                                colorFilter = null
                            )
                        }
                    }
                }
            }
        }
        xTickItems.forEach { xTickItem ->
            val aggregatePath = xTickItem.aggregateBar
            // wind and solar bars are drawn clipped to the shape of the aggregate bar
            canvas.clipPath(aggregatePath) {
                // Wind is drawn before solar, so solar covers wind where the two paths overlap.
                val windBar = xTickItem.windBar
                canvas.drawPath(windBar.path, windBar.color)
                val solarBar = xTickItem.solarBar
                canvas.drawPath(solarBar.path, solarBar.color)
            }
        }
        // The Y-axis line is skipped entirely when yLabel is null.
        yAxisState.yLabel?.let {
            // draw Y-axis vertical line
            canvas.drawLine(
                color = it.lineColor,
                start = it.lineStartOffset,
                end = it.lineEndOffset,
                strokeWidth = yAxisState.yAxisLineStrokePx,
            )
        }
        // draw horizontal line (X-axis)
        val selectedBarItem = graphState.getSelectedItem()
        // The line takes the selected color whenever getSelectedItem returns any item.
        val horizontalLineColor = if (selectedBarItem == null) {
            graphState.style.horizontalLineDefaultColor
        } else {
            graphState.style.horizontalLineSelectedColor
        }
        // The dash pattern is 7 px on and 7 px off, starting at phase 0.
        canvas.drawLine(
            color = horizontalLineColor,
            start = graphState.labelGap,
            end = graphState.endOffset,
            strokeWidth = graphState.strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(7f, 7f), 0f)
        )
        // A second pass over the ticks draws the labels after every bar and line, so no shape
        // covers text.
        xTickItems.forEach { xTickItem ->
            canvas.drawText(
                xTickItem.xLabelFirstLineTextLayoutResult,
                topLeft = xTickItem.xLabelFirstLineOffset
            )
            // The second label line is drawn only when both its offset and its layout result are
            // non-null.
            xTickItem.xLabelSecondLineOffset?.let {
                xTickItem.xLabelSecondLineTextLayoutResult?.let { result ->
                    canvas.drawText(result, topLeft = it)
                }
            }
        }
    }
}
