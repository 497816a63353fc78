/*
 * Converts each forecast tick into a drawable item with aggregate, solar and wind bar paths,
 * colours, measured labels and a tap range. It walks the slots from the owner's barWidth in steps
 * of slotWidth. Besides returning the list, it writes the owner's hoveredItemState and
 * pressedItemState from ticks flagged hasIndication. IndicatorPositionBuilder reads those values
 * to place its highlight, so items must be built before that highlight can appear. Selection is
 * read once per pass.
 */
package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import app.chart.draw.BarPathDrawer
import app.energy.graph.GreenEnergyForecastGraphXTickItem
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.CornerRadiusType
import energy.forecast.ui.GreenEnergyForecastXTickUIModel
import kotlin.math.roundToInt
import ui.TapTarget

class LineChartItemsBuilder(
    private val owner: LineChartLayout,
    private val xAxisItems: List<GreenEnergyForecastXTickUIModel>,
    private val yAxisState: YAxisLayout,
    private val textMeasurer: TextMeasurer
) : () -> List<GreenEnergyForecastGraphXTickItem> {
    override fun invoke(): List<GreenEnergyForecastGraphXTickItem> {
        val barChartItem =
            ArrayList<GreenEnergyForecastGraphXTickItem>(xAxisItems.size)
        val style = owner.style
        val selectedItem = owner.getSelectedItem()
        var currentX = owner.barWidth
        val slotWidth = owner.slotWidth


        xAxisItems.forEachIndexed { index, xItem ->
            val startX = currentX
            val endX = startX + slotWidth
            val tapTarget = TapTarget(startX.roundToInt(), endX.roundToInt())
            // Only the first indicated tick records its start, and only while the state is still
            // null, so a value left from an earlier pass is kept.
            if (owner.hoveredItemState.value == null) {
                if (xItem.hasIndication) owner.hoveredItemState.value = startX
            }

            // All three bars share the slot's left edge and owner.maxBarWidth; only the aggregate
            // bar gets rounded top corners.
            val aggregateBarPath = BarPathDrawer.createBarPath(
                cornerRadiusType = CornerRadiusType.Top,
                barPosition = xItem.aggregateBar,
                barMaxHeightPx = yAxisState.barMaxHeightPx,
                labelSpacingPx = yAxisState.labelSpacing,
                barWidth = owner.maxBarWidth,
                barGap = yAxisState.barPadding,
                left = startX
            )

            val solarBarPath = BarPathDrawer.createBarPath(
                cornerRadiusType = CornerRadiusType.None,
                barPosition = xItem.solarBar,
                barMaxHeightPx = yAxisState.barMaxHeightPx,
                labelSpacingPx = yAxisState.labelSpacing,
                barWidth = owner.maxBarWidth,
                barGap = yAxisState.barPadding,
                left = startX
            )

            val windBarPath = BarPathDrawer.createBarPath(
                cornerRadiusType = CornerRadiusType.None,
                barPosition = xItem.windBar,
                barMaxHeightPx = yAxisState.barMaxHeightPx,
                labelSpacingPx = yAxisState.labelSpacing,
                barWidth = owner.maxBarWidth,
                barGap = yAxisState.barPadding,
                left = startX
            )

            // With nothing selected, only the first and last ticks get active first-line labels;
            // once a tick is selected, only that tick does. With five ticks and no selection,
            // indices 0 and 4 are active and 1 to 3 are inactive.
            val ableToDraw = index == 0 || index == xAxisItems.lastIndex
            val isSelected = selectedItem == xItem
            val textStyle =
                if (isSelected || ableToDraw && selectedItem == null) {
                    style.activeXLabelTextStyle
                } else {
                    style.inActiveXLabelTextStyle
                }
            val xFirstLineLayoutResult = textMeasurer.measure(
                text = AnnotatedString(xItem.xLabelFirstLine),
                style = textStyle,
            )
            val xAxisLabelY = yAxisState.barMaxHeightPx + owner.labelGap

            // Centres the first line under the bar: startX plus half of maxBarWidth minus half the
            // label width.
            val xFirstLineOffset = Offset(
                x = owner.maxBarWidth / 2 + (startX - xFirstLineLayoutResult.size.width / 2f),
                y = xAxisLabelY
            )

            // The second line is inactive for every tick, the selected one included, whenever
            // anything is selected, and active otherwise.
            val xSecondLineLayoutResult = xItem.xLabelSecondLine?.let {
                textMeasurer.measure(
                    text = AnnotatedString(it),
                    style = selectedItem?.let { xLineText -> style.inActiveXLabelTextStyle }
                        ?: style.activeXLabelTextStyle
                )
            }
            // The last tick's second line is right-aligned to end at slotWidth times the tick
            // count; other ticks start it at the slot's left edge, below the first line by
            // owner.padding. endX was captured earlier, so rewriting currentX moves only this
            // offset.
            val xSecondLineOffset = xSecondLineLayoutResult?.let {
                if (index == xAxisItems.lastIndex) {
                    currentX = slotWidth * xAxisItems.size - xSecondLineLayoutResult.size.width
                }
                Offset(
                    x = currentX.toFloat(),
                    y = xAxisLabelY + xFirstLineLayoutResult.size.height + owner.padding
                )
            }

            // Every indicated tick overwrites this value, so it ends at the last indicated tick's
            // slot end; it is left unchanged when no tick is indicated.
            if (xItem.hasIndication) {
                owner.pressedItemState.value = endX
            }
            // Three shades: active for the selected tick, inactive when nothing is selected, and
            // faded for the other ticks once one is selected.
            val solar = GreenEnergyForecastGraphXTickItem.PathAndColor(
                path = solarBarPath,
                color = if (isSelected) {
                    style.solarActiveColor
                } else if (selectedItem == null) {
                    style.solarInactiveColor
                } else {
                    style.solarFadedColor
                }
            )

            val wind = GreenEnergyForecastGraphXTickItem.PathAndColor(
                path = windBarPath,
                color = if (isSelected) {
                    style.windActiveColor
                } else if (selectedItem == null) {
                    style.windInactiveColor
                } else {
                    style.windFadedColor
                }
            )

            barChartItem.add(
                GreenEnergyForecastGraphXTickItem(
                    aggregateBar = aggregateBarPath,
                    wind = wind,
                    solar = solar,
                    isSelectedItem = isSelected,
                    firstLineBottomLabelLayoutResult = xFirstLineLayoutResult,
                    firstLineBottomLabelOffset = xFirstLineOffset,
                    secondLineBottomLabelLayoutResult = xSecondLineLayoutResult,
                    secondLineBottomLabelOffset = xSecondLineOffset,
                    touchRange = tapTarget to index,
                    item = xItem
                )
            )
            // Advances with the slot end fixed before the last-tick label adjustment.
            currentX = endX
        }
        return barChartItem
    }
}
