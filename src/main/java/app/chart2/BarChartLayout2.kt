package app.chart2

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chart.BarPosition
import energy.forecast.ui.GreenEnergyForecastXTickUIModel

/**
 * Layout state for the bar chart.
 *
 * @param style Style config of the graph
 * @param yAxisLayout Y-axis layout with the bar area bounds and scale
 * @param textMeasurer Text measurer for the x-axis labels
 * @param density Density for pixel conversions
 * @param xAxisItems Bar chart data points
 * @param totalLineItem Total line data
 * @param initialSelectedItem Pre-selected bar, or null
 */
class BarChartLayout2(
    val style: GreenEnergyForecastGraphConfig,
    yAxisLayout: YAxisLayout,
    textMeasurer: TextMeasurer,
    density: Density,
    xAxisItems: List<GreenEnergyForecastXTickUIModel>,
    totalLineItem: BarPosition,
    initialSelectedItem: GreenEnergyForecastXTickUIModel?,
) {

    // ── Bar geometry ───────────────────────────────────────────────────────────

    /**
     * Width taken out of the bar area before it is split into slots:
     * 40% of one item's share of the bar area.
     */
    val barWidth: Float = (yAxisLayout.barAreaRight / xAxisItems.size.toFloat()) * 0.39999998f

    /**
     * Horizontal slot per bar, after removing [barWidth] from the bar area.
     */
    val slotWidth: Float = (yAxisLayout.barAreaRight - barWidth) / xAxisItems.size

    /**
     * Maximum width of a bar — 60% of slot width.
     */
    val maxBarWidth = slotWidth * 0.6f

    /** Width of the bars' canvas: the y axis' bar area. */
    val canvasWidth: Dp = with(density) { yAxisLayout.barAreaRight.toDp() }

    // ── Selection & interaction state ───────────────────────────────────────────

    /** Currently selected bar. */
    val selectedItemState = mutableStateOf(initialSelectedItem)
    /**
     * Read-only view of selectedItemState, so reading it inside composition or derived state
     * tracks the selection.
     */
    val selectedItem: GreenEnergyForecastXTickUIModel? get() = selectedItemState.value

    /** Stroke width of the total line, in pixels. */
    val labelSpacingPx = with(density) { style.totalLineStrokeWidth.toPx() }

    /** Start and end of the horizontal total line, in pixels. */
    val totalLineStart: Offset = Offset(0f, totalLineItem.line.markerPosition * yAxisLayout.barMaxHeightPx)
    /**
     * Same y as totalLineStart, so the line is horizontal across the bar area at markerPosition
     * times barMaxHeightPx.
     */
    val totalLineEnd: Offset = Offset(yAxisLayout.barAreaRight, yAxisLayout.barMaxHeightPx * totalLineItem.line.markerPosition)

    // ── Layout constants ────────────────────────────────────────────────────────

    val labelSize = with(density) { 16.dp.toPx() }
    /**
     * Pixel values are fixed when the layout is built, so a density change needs a new layout.
     */
    val tooltipHeight = with(density) { 22.dp.toPx() }
    val strokeWidth = with(density) { 2.dp.toPx() }

    /** Currently hovered bar. */
    val hoveredItemState = mutableStateOf<GreenEnergyForecastXTickUIModel?>(null)

    /** State of the tap visual effect. */
    val tapVisualEffectState = mutableStateOf<Any?>(null)

    /** Corner radius for rounded bars. */
    val cornerRadius = 8f

    /** 40% of [slotWidth]. */
    val innerBarWidth = slotWidth * 0.39999998f

    /**
     * Space between the first label line and the second label line, or the bottom.
     */
    val padding = with(density) { 2.dp.toPx() }
    val labelGap = with(density) { 2.dp.toPx() }

    /**
     * Start inset of the y-axis config plus the height of the first item's x-axis labels
     * (first line, [padding] and, if present, second line with [labelGap]).
     */
    val contentWidth: Dp = run {
        // With no items both labels measure empty strings, so the height comes from the text style
        // alone.
        val firstItem = xAxisItems.firstOrNull()

        val firstLine = textMeasurer.measure(
            AnnotatedString(firstItem?.xLabelFirstLine.orEmpty()),
            style.inActiveXLabelTextStyle,
        )
        val secondLine = textMeasurer.measure(
            AnnotatedString(firstItem?.xLabelSecondLine.orEmpty()),
            style.inActiveXLabelTextStyle,
        )
        // The second line and its gap count only when the first item has one. An empty string
        // still adds the gap.
        val secondLineHeight =
            if (firstItem?.xLabelSecondLine != null) secondLine.size.height + labelGap else 0f

        // Pixel heights are turned back into Dp before they are added to startInset, which is
        // already in Dp.
        yAxisLayout.config.startInset + with(density) {
            (firstLine.size.height + padding + secondLineHeight).toDp()
        }
    }

    /** X-axis label state, derived from this layout. */
    val xAxisLabelsState = derivedStateOf {
        // Gets this whole layout, so it must be created after the geometry fields above are set.
        XAxisLabelsState(this, xAxisItems, yAxisLayout, textMeasurer)
    }

    /** Tooltip state, derived from this layout. */
    val tooltipState = derivedStateOf {
        TooltipState(this, yAxisLayout)
    }
}
