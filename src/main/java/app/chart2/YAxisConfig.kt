/*
 * Holds the sizes, colours and text styles that YAxisLayout reads to lay out a chart's y axis. The
 * constructor values vary per chart, while the stroke width, label column width, bar radius, start
 * inset and both text styles are fixed in the class body. The generated equals compares only the
 * constructor values. The hand-written hashCode and toString also take in the fixed values.
 */
package app.chart2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.Typography

data class YAxisConfig(
    val canvasWidth: Dp,
    val barMaxHeight: Dp,
    val yAxisLineColor: Color,
    val yAxisDefaultLineColor: Color,
    val xAxisItemCount: Int,
    val hasYAxisUnitText: Boolean,
    val yAxisActiveStateTextColor: Color,
    val yAxisInActiveStateTextColor: Color,
) {
    val yAxisLineStroke: Dp = 1.dp
    val yLabelWidth: Dp = 32.dp
    val barRadius: Dp = 4.dp
    /** Space before the x labels' band, and the room kept free for the y labels at the graph's end. */
    val startInset: Dp = 8.dp
    /**
     * Computed from yLabelWidth on every read, so the free space at the graph's end always equals
     * the y-label column width.
     */
    val endPadding: Dp get() = yLabelWidth

    val yLabelTextStyle: TextStyle = Typography.yLabelTextStyle
    val yAxisUnitTextStyle: TextStyle = Typography.yAxisUnitTextStyle

    // Includes the fixed styling values in field order as well.
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and then adds the next field's hash, so
        // the same values in a different order give a different hash.
        var result = canvasWidth.hashCode()
        result = 31 * result + barMaxHeight.hashCode()
        result = 31 * result + yAxisLineColor.hashCode()
        result = 31 * result + yAxisDefaultLineColor.hashCode()
        result = 31 * result + xAxisItemCount.hashCode()
        result = 31 * result + hasYAxisUnitText.hashCode()
        result = 31 * result + yAxisLineStroke.hashCode()
        result = 31 * result + yLabelWidth.hashCode()
        result = 31 * result + barRadius.hashCode()
        result = 31 * result + yAxisActiveStateTextColor.hashCode()
        result = 31 * result + yAxisInActiveStateTextColor.hashCode()
        result = 31 * result + yLabelTextStyle.hashCode()
        result = 31 * result + yAxisUnitTextStyle.hashCode()
        return result
    }

    /**
     * Lists the same thirteen values as hashCode, in the same order.
     */
    override fun toString(): String =
        "CoreGraphYAxisConfig(canvasWidth=$canvasWidth, barMaxHeight=$barMaxHeight, yAxisLineColor=$yAxisLineColor, yAxisDefaultLineColor=$yAxisDefaultLineColor, xAxisItemCount=$xAxisItemCount, hasYAxisUnitText=$hasYAxisUnitText, yAxisLineStroke=$yAxisLineStroke, yLabelWidth=$yLabelWidth, barRadius=$barRadius, yAxisActiveStateTextColor=$yAxisActiveStateTextColor, yAxisInActiveStateTextColor=$yAxisInActiveStateTextColor, yLabelTextStyle=$yLabelTextStyle, yAxisUnitTextStyle=$yAxisUnitTextStyle)"
}
