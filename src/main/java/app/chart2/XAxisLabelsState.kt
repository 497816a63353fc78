/*
 * Turns the forecast's x-axis UI models into drawable items. For each item it places a slot by
 * index, builds rounded-top bar paths for the aggregate, wind and solar bars inside the bar area
 * that the y-axis layout sets, measures the one or two label lines and records the whole-pixel x
 * range that selects the item. XAxisLabelsState is that mapped list itself, by delegation, so the
 * mapping runs once, when the state is constructed. TooltipState reads the layout's
 * xAxisLabelsState value, takes the selected item and places the indicator at the centre of that
 * item's aggregate bar.
 */
package app.chart2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import app.chart.BarPosition
import app.energy.graph.GreenEnergyForecastGraphXTickItem
import energy.forecast.ui.GreenEnergyForecastXTickUIModel

/**
 * The drawn x axis of the green energy forecast: per item its bars (wind below, solar stacked on
 * it), its two label lines under the bar area and the x range a tap or drag selects it in. Bars of
 * the selected item, or of all items when none is selected, take the active colours.
 */
class XAxisLabelsState(
    layout: BarChartLayout2,
    xAxisItems: List<GreenEnergyForecastXTickUIModel>,
    yAxisLayout: YAxisLayout,
    textMeasurer: TextMeasurer,
) : List<GreenEnergyForecastGraphXTickItem> by xAxisItems.mapIndexed({ index, item ->
    val style = layout.style
    /**
     * Selection compares the UI model by equality, so an equal copy of an item also counts as
     * selected.
     */
    val selected = layout.selectedItem
    val isSelected = item == selected
    /**
     * With no selection every bar is active; with a selection, only the selected item's bars are
     * active.
     */
    val isActive = selected == null || isSelected
    /**
     * Slots begin half a bar width in from the left and repeat every slotWidth; for example,
     * barWidth 20, slotWidth 40 and index 2 give 10 + 80 = 90.
     */
    val slotStart = layout.barWidth / 2f + index * layout.slotWidth
    /**
     * The bar is centred in its slot: with slotStart 90, slotWidth 40 and innerBarWidth 16,
     * barLeft is 90 + 12 = 102 and barCenter is 110.
     */
    val barLeft = slotStart + (layout.slotWidth - layout.innerBarWidth) / 2f
    val barCenter = barLeft + layout.innerBarWidth / 2f
    /**
     * The bar area's top offset comes from the y-axis layout's labelWidth, and the area reaches
     * barMaxHeightPx below it.
     */
    val barAreaTop = yAxisLayout.labelWidth
    val barAreaBottom = barAreaTop + yAxisLayout.barMaxHeightPx

    fun barPath(bar: BarPosition): Path {
        // Fractions measure down from the bar area's top, and min/max keep the rect valid
        // whichever end is larger; fractions 0.25 and 1.0 with 160 px give top = barAreaTop + 40
        // and bottom = barAreaTop + 160.
        val top = barAreaTop + minOf(bar.start.fraction, bar.end.fraction) * yAxisLayout.barMaxHeightPx
        val bottom = barAreaTop + maxOf(bar.start.fraction, bar.end.fraction) * yAxisLayout.barMaxHeightPx
        return Path().apply {
            // Only the top corners are rounded, so each bar stands on a flat base.
            addRoundRect(
                RoundRect(
                    Rect(barLeft, top, barLeft + layout.innerBarWidth, bottom),
                    topLeft = CornerRadius(layout.cornerRadius),
                    topRight = CornerRadius(layout.cornerRadius),
                )
            )
        }
    }

    /**
     * Only the selected item's labels take the active style, so with no selection every label is
     * inactive even though every bar is active.
     */
    val labelStyle = if (isSelected) style.activeXLabelTextStyle else style.inActiveXLabelTextStyle
    val firstLine = textMeasurer.measure(AnnotatedString(item.xLabelFirstLine), labelStyle)
    /**
     * Both label lines are centred under the bar; the first starts layout.padding below the bar
     * area.
     */
    val firstLineOffset = Offset(barCenter - firstLine.size.width / 2f, barAreaBottom + layout.padding)
    /**
     * The second line is optional; when it is absent, its layout result and its offset both stay
     * null.
     */
    val secondLine = item.xLabelSecondLine?.let { textMeasurer.measure(AnnotatedString(it), labelStyle) }
    val secondLineOffset = secondLine?.let {
        Offset(barCenter - it.size.width / 2f, firstLineOffset.y + firstLine.size.height + layout.labelGap)
    }

    /**
     * The tap range spans the whole slot, truncated to Int and paired with the item's index;
     * slotStart 90.6 and slotWidth 40 give 90 until 130.
     */
    GreenEnergyForecastGraphXTickItem(
        aggregateBar = barPath(item.aggregateBar),
        windBar = GreenEnergyForecastGraphXTickItem.PathAndColor(
            barPath(item.windBar),
            if (isActive) style.windActiveColor else style.windInactiveColor,
        ),
        solarBar = GreenEnergyForecastGraphXTickItem.PathAndColor(
            barPath(item.solarBar),
            if (isActive) style.solarActiveColor else style.solarInactiveColor,
        ),
        isSelected = isSelected,
        xLabelFirstLineTextLayoutResult = firstLine,
        xLabelFirstLineOffset = firstLineOffset,
        xLabelSecondLineTextLayoutResult = secondLine,
        xLabelSecondLineOffset = secondLineOffset,
        tapRangeWithIndex = (slotStart.toInt() until (slotStart + layout.slotWidth).toInt()) to index,
        itemUIModel = item,
    )
})

/**
 * Where the selected bar's indicator goes: a line from the top of the bar area down to the bar's
 * foot at the bar's centre; null positions when no bar is selected.
 */
class TooltipState(layout: BarChartLayout2, yAxisLayout: YAxisLayout) {
    // Reads the current value of the labels state, so the tooltip follows the latest mapped items;
    // when several items match, the first selected one wins.
    val selectedItem: GreenEnergyForecastGraphXTickItem? = layout.xAxisLabelsState.value.firstOrNull { it.isSelected }
    val indicatorStart: Offset? = selectedItem?.let {
        // The indicator starts tooltipHeight above the bar area's top and ends at the area's
        // bottom, both at the horizontal centre of the aggregate bar's bounds.
        Offset(it.aggregateBar.getBounds().center.x, yAxisLayout.labelWidth - layout.tooltipHeight)
    }
    val indicatorEnd: Offset? = selectedItem?.let {
        Offset(it.aggregateBar.getBounds().center.x, yAxisLayout.labelWidth + yAxisLayout.barMaxHeightPx)
    }
}
