/*
 * Measures the y-axis texts and turns a YAxisConfig and its tick models into pixel offsets,
 * colours and sizes for drawing the axis. All work happens once, in the initializers, in
 * declaration order. The unit label is measured first, and its height feeds labelWidth, which in
 * turn sets the graph and canvas heights. The bars mapping then walks the ticks. For each tick it
 * reads and lowers the shared currentY and may set selectedBar, so both values keep their changed
 * state after construction.
 */
package app.chart2

import androidx.compose.foundation.layout.l0_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dashboard.graph.GraphYTickUIModel
import app.energy.graph.CoreGraphYTickItem

class YAxisLayout(
    val config: YAxisConfig,
    density: Density,
    textMeasurer: TextMeasurer,
    yAxisItems: List<GraphYTickUIModel>,
    yLabelText: String?,
    isDimmed: Boolean,
    isHighlighted: Boolean,
) {
    /**
     * Uses empty text when yLabelText is null, and the inactive colour whenever the axis is
     * highlighted or dimmed.
     */
    val yLabel: TextLayoutResult = textMeasurer.measure(
        text = AnnotatedString(
            text = yLabelText ?: ""
        ),
        style = config.yAxisUnitTextStyle.copy(
            color =
                when {
                    isHighlighted || isDimmed -> config.yAxisInActiveStateTextColor
                    else -> config.yAxisActiveStateTextColor
                }
        )
    )
    /**
     * Despite its name, this is a vertical extent in px. For example, a 20px first tick label, a
     * 16px unit label and an 8dp gap at density 2 give 20+16+16 = 52px. Without unit text it gives
     * 20px.
     */
    val labelWidth: Float = run {
        val yUnitGap = with(density) { 8.dp.toPx() }
        val firstLabelHeight = textMeasurer.measure(
            text = AnnotatedString(yAxisItems.firstOrNull()?.label ?: ""),
            style = config.yLabelTextStyle
        ).size.height
        if (config.hasYAxisUnitText) firstLabelHeight + yLabel.size.height + yUnitGap else firstLabelHeight.toFloat()
    }
    val labelWidthDp: Float = with(density) { labelWidth.toDp().value }
    val barMaxHeightPx: Float = with(density) { config.barMaxHeight.toPx() }
    /**
     * Adds two dp values, for example a 200dp bar height plus a 26dp label extent gives 226.
     */
    val graphHeightDp: Float = config.barMaxHeight.value + labelWidthDp

    val yAxisLineStrokePx = with(density) { config.yAxisLineStroke.toPx() }
    val barRadius: Long = with(density) { config.barRadius.toPx() }.let { l0_2.a(it, it) }
    val canvasWidthPx = with(density) { config.canvasWidth.toPx() }
    val canvasWidthDp: Float = with(density) { config.canvasWidth.value }
    val yLabelGap = with(density) { 4.dp.toPx() }
    /** The bars' canvas starts at the axis' top and spans its labels' space, its bar area and the x labels' band below. */
    val topPadding: Dp = 0.dp
    /**
     * The canvas adds the label extent twice plus the start inset to the graph height, for example
     * 226 + 2·26 + 8 = 286dp.
     */
    val canvasHeight: Dp = (graphHeightDp + labelWidthDp * 2).dp + config.startInset

    /**
     * Right-aligns the unit label to the canvas edge and sets its y to half its height.
     */
    val xLabelOffsetX: Offset =
        Offset(canvasWidthPx - yLabel.size.width, yLabel.size.height / 2f)
    /**
     * With 5 ticks and 400px, each step is 100px. A single tick gives a Float division by zero,
     * which yields infinity rather than an exception; only currentY takes that value.
     */
    val stepHeight: Float = barMaxHeightPx / (yAxisItems.size - 1)
    val barAreaWidth: Float = canvasWidthPx - with(density) { config.yLabelWidth.toPx() }
    /**
     * Starts at the bottom. After n−1 steps it reaches graphHeight − barMaxHeight, which is
     * labelWidth in px, so the top line leaves room for the unit label above it.
     */
    var currentY: Float = with(density) { graphHeightDp.dp.toPx() }
    val barAreaRight: Float = barAreaWidth
    val barAreaRightDp: Float = with(density) { barAreaRight.toDp().value }

    // Set while building the bars: the last default line, raised by the label width.
    var selectedBar: CoreGraphYTickItem? = null

    /**
     * The first tick becomes the bottom line. Each line spans from x 0 to barAreaWidth, and each
     * label is right-aligned to the canvas with its bottom edge on the line.
     */
    val bars =
        yAxisItems.map {
            val barAreaStart = Offset(0f, currentY)
            val barAreaEnd = Offset(barAreaWidth, currentY)

            val labelTextLayout =
                textMeasurer.measure(
                    text = AnnotatedString(it.label),
                    style = config.yLabelTextStyle.copy(
                        color = if (isHighlighted || isDimmed) config.yAxisInActiveStateTextColor else config.yAxisActiveStateTextColor
                    )
                )
            val labelOffset =
                Offset(
                    canvasWidthPx - labelTextLayout.size.width,
                    currentY - labelTextLayout.size.height
                )

            // Lowered only after this tick's offsets are built; lowering it earlier would shift
            // every line up by one step.
            currentY -= stepHeight
            // Dimming keeps the hue and drops the alpha to 0.3.
            val lineColor = (if (it.isDefaultLine) config.yAxisDefaultLineColor else config.yAxisLineColor)
                .copy(alpha = if (isDimmed) 0.3f else 1.0f)
            val bar = CoreGraphYTickItem(
                lineStartOffset = barAreaStart,
                lineEndOffset = barAreaEnd,
                yLabelTextLayoutResult = labelTextLayout,
                yLabelTopLeftOffset = labelOffset,
                lineColor = lineColor
            )
            // The raised copy goes only to selectedBar; the item added to bars keeps the unshifted
            // offsets.
            if (it.isDefaultLine) {
                selectedBar = CoreGraphYTickItem(
                    lineStartOffset = barAreaStart.copy(y = barAreaStart.y - labelWidth),
                    lineEndOffset = barAreaEnd.copy(y = barAreaEnd.y - labelWidth),
                    yLabelTextLayoutResult = labelTextLayout,
                    yLabelTopLeftOffset = labelOffset,
                    lineColor = lineColor
                )
            }
            bar
        }
}
