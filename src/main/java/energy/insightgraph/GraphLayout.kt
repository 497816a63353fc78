/*
 * Converts a CoreGraphConfig into pixel geometry for a bar chart once, in init, using the given
 * Density and TextMeasurer. The y unit text and each y tick label are measured. Each tick becomes
 * a GraphYTickItem, placed upward from the canvas bottom in yAxisItems order.
 */
package energy.insightgraph

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chart.GraphYTickItem
import app.insight.ui.EnergyInsightYTickUiModel

class GraphLayout(
    val config: CoreGraphConfig,
    density: Density,
    xAxisWidth: Float,
    textMeasurer: TextMeasurer,
    yAxisItems: List<EnergyInsightYTickUiModel>,
    text: String,
) {

    val xAxisWidth: Float
    val barsHeight: Dp
    val barMaxHeightPx: Float
    val barWidthPx: Float
    val barsBottom: Float
    val tickGap: Float
    val barCornerRadius: CornerRadius
    val yAxisStroke: Float
    val labelPadding: Float
    val xAxisWidthPx: Float
    val graphWidth: Dp
    val yAxisLabelGap: Float
    val yUnitLayout: TextLayoutResult
    val yUnitOffset: Offset
    val barSpacing: Float
    val barAreaEnd: Float
    var currentY: Float
    val barItems: List<GraphYTickItem>

    init {
        this.xAxisWidth = xAxisWidth
        with(density) {
            barsHeight = config.barMaxHeight + config.xLabelAndYUnitHeight
            val canvasHeight = barsHeight.toPx()
            barMaxHeightPx = config.barMaxHeight.toPx()
            barWidthPx = config.barWidth.toPx()
            val xAxisHalfHeight = config.xLabelAndYUnitHeight.toPx() / 2f
            // The bar baseline is half the label band plus the maximum bar height, for example
            // 22dp + 210dp = 232dp with the defaults.
            barsBottom = xAxisHalfHeight + barMaxHeightPx
            tickGap = 4.dp.toPx()
            val cornerRadiusPx = config.barRadius.toPx()
            barCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
            yAxisStroke = config.yAxisLineStroke.toPx()
            labelPadding = 16.dp.toPx()
            // The xAxisWidth argument is treated as a dp value here and converted to pixels.
            xAxisWidthPx = this@GraphLayout.xAxisWidth.dp.toPx()
            val labelTextSize = config.yLabelWidth.toPx()
            // Width taken by all x axis items, each bar followed by 1.5 bar widths of spacing
            graphWidth = (config.xAxisItemCount * barWidthPx * 2.5f + barWidthPx).toDp()
            yAxisLabelGap = 4.dp.toPx()
            val unitLayout = textMeasurer.measure(
                text = AnnotatedString(text),
                style = config.yAxisUnitTextStyle,
            )
            yUnitLayout = unitLayout
            // The unit text is right-aligned labelPadding in from the right edge and centred
            // vertically in the top half of the label band.
            yUnitOffset = Offset(
                x = xAxisWidthPx - labelPadding - unitLayout.size.width,
                y = xAxisHalfHeight - unitLayout.size.height / 2f,
            )
            // Ticks split the maximum bar height into size - 1 equal gaps, so 210px with four
            // ticks gives 70px.
            barSpacing = barMaxHeightPx / (yAxisItems.size - 1)
            // Bars end yLabelWidth before the right edge, leaving that strip for the tick labels.
            barAreaEnd = xAxisWidthPx - labelTextSize
            // currentY starts at the canvas bottom and ends one spacing past the last tick.
            currentY = canvasHeight
            barItems = buildList {
                yAxisItems.forEachIndexed { index, item ->
                    val linePos = Offset(
                        x = 0f,
                        y = currentY,
                    )
                    val barPos = Offset(
                        x = barAreaEnd,
                        y = currentY,
                    )
                    val labelLayout = textMeasurer.measure(
                        text = AnnotatedString(item.label),
                        style = config.yLabelTextStyle,
                    )
                    val labelX = xAxisWidthPx - labelPadding - labelLayout.size.width
                    val isHighest = index == 0
                    // The first tick's label sits fully above its line, and each later label is
                    // centred on its line.
                    val labelTopLeft = Offset(
                        x = labelX,
                        y = currentY - if (isHighest) labelLayout.size.height.toFloat() else labelLayout.size.height / 2f,
                    )
                    // Stepping only after the offsets are built keeps the first tick exactly at
                    // the canvas bottom.
                    currentY -= barSpacing
                    add(GraphYTickItem(linePos, barPos, labelLayout, labelTopLeft))
                }
            }
        }
    }
}
