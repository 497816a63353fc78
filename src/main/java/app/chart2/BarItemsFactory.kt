/*
 * Lays out one x-axis tick per bar item. It walks xAxisItems left to right with a running x that
 * starts at owner.barWidth and grows by owner.slotWidth per item. For each item it builds the bar
 * path, a tap range, measured labels with their positions, and a gradient brush, with active or
 * inactive colors and styles chosen from owner.selectedItem. It also writes owner.startValue and
 * owner.endValue from items that have an indication, and IndicatorItemFactory reads those values
 * afterwards.
 */
package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import app.chart.draw.BarPathDrawer
import app.dashboard.graph.GraphBarItem
import app.energy.graph.DynamicPlanBasicGraphXTickItem
import kotlin.math.roundToInt
import ui.TapTarget

/**
 * Used as the calculation lambda of a derivedStateOf in DynamicPlanGraphState, so invoke runs on
 * the first read of that state and again on a read after any state it read, such as
 * owner.selectedItem, has changed.
 */
class BarItemsFactory(
    private val owner: DynamicPlanGraphState,
    private val xAxisItems: List<GraphBarItem>,
    private val yAxisState: YAxisLayout,
    private val textMeasurer: TextMeasurer,
    private val config: DynamicPlanBasicGraphConfig
) : () -> List<DynamicPlanBasicGraphXTickItem> {
    override operator fun invoke(): List<DynamicPlanBasicGraphXTickItem> {
        val indexedBars = mutableListOf<DynamicPlanBasicGraphXTickItem>()
        // Item i starts at barWidth + i * slotWidth; with barWidth 40 and slotWidth 96 the item at
        // index 2 starts at 232.
        var currentX = owner.barWidth
        xAxisItems.forEachIndexed { index, item ->
            val tapRange = TapTarget(currentX.roundToInt(), (currentX + owner.slotWidth).roundToInt())
            val actualBar =
                BarPathDrawer.createBarPath(
                    position = item.actualBarPosition(),
                    offset = currentX,
                    maxHeight = yAxisState.barMaxHeightPx,
                    startPoint = yAxisState.labelSpacing,
                    barWidth = owner.innerBarWidth,
                    barPadding = yAxisState.barPadding,
                    cornerRadiusType = item.energyUsageType()
                )
            // Written only while still null, so it keeps the x of the first indicated item found
            // and is not moved by later recomputations of the bars.
            if (owner.startValue.value == null) {
                when {
                    item is GraphBarItem.EnergyUsageItemUIModel && item.hasIndication -> {
                        owner.startValue.value = currentX
                    }
                    else -> {
                        // Non indicated graph bar
                    }
                }
            }
            val xLabelSecondLine = AnnotatedString(item.xLabelSecondLine())
            // The second-line label is dimmed on the dashboard graph or when some other item is
            // selected; otherwise it uses the active style.
            val secondLine: TextLayoutResult = textMeasurer.measure(
                text = xLabelSecondLine,
                style = if (config.isGraphOnDashboard || (owner.selectedItem.value != null && item != owner.selectedItem.value)) {
                    config.inActiveXLabelTextStyle
                } else {
                    config.activeXLabelTextStyle
                },
            )
            val secondLabelTop = yAxisState.barMaxHeightPx + owner.labelPadding
            // Centers the label under the inner bar: currentX 40, innerBarWidth 57.6 and a label
            // 30 wide give x = 28.8 + 40 - 15 = 53.8.
            val labelOffset = Offset(
                x = owner.innerBarWidth / 2 + (currentX - secondLine.size.width / 2f),
                y = secondLabelTop
            )
            // The first-line label is optional; when present it sits below the second line, and
            // unlike the second line its style ignores isGraphOnDashboard.
            val firstLabelOffset: Offset?
            val firstLine = item.xLabelFirstLine()?.let { labelText ->
                textMeasurer.measure(
                    text = AnnotatedString(labelText),
                    style = if (owner.selectedItem.value == null || item == owner.selectedItem.value) {
                        config.activeXLabelTextStyle
                    } else {
                        config.inActiveXLabelTextStyle
                    }
                )
            }
            if (firstLine != null) {
                // The last label is right-aligned to the end of the graph so it is not clipped
                val firstLabelX = if (index == xAxisItems.lastIndex) {
                    // With slotWidth 96, ten items and a label 50 wide, x = 960 - 50 = 910.
                    owner.slotWidth * xAxisItems.size - firstLine.size.width
                } else {
                    currentX
                }
                firstLabelOffset = Offset(
                    x = firstLabelX,
                    y = secondLabelTop + secondLine.size.height + owner.labelSpacing
                )
            } else {
                firstLabelOffset = null
            }
            when {
                item is GraphBarItem.EnergyUsageItemUIModel && item.hasIndication -> {
                    // Overwritten for every indicated item, so it ends at the right edge of the
                    // last indicated slot: currentX 232 with slotWidth 96 gives 328.
                    owner.endValue.value = currentX + owner.slotWidth
                }
                else -> {
                    // Non indicated graph bar
                }
            }
            val brush = when {
                owner.selectedItem.value == null || owner.selectedItem.value == item -> {
                    // Ordinal 0 fades from the positive end color into the base, ordinal 1 from
                    // the base into the negative end color, and any other ordinal uses all three
                    // colors.
                    val colors = when (item.energyUsageType().ordinal) {
                        0 -> listOf(config.activePositiveEndColor, config.activeBarBaseColor)
                        1 -> listOf(config.activeBarBaseColor, config.activeNegativeEndColor)
                        else -> listOf(
                            config.activePositiveEndColor,
                            config.activeBarBaseColor,
                            config.activeNegativeEndColor
                        )
                    }
                    // Gradient bounds scale the position's y fractions by the bar area height:
                    // start.y 0.2 and end.y 0.8 with barMaxHeightPx 300 give 60 to 240.
                    Brush.verticalGradient(
                        colors = colors,
                        startY = item.actualBarPosition().start.y * yAxisState.barMaxHeightPx,
                        endY = yAxisState.barMaxHeightPx * item.actualBarPosition().end.y
                    )
                }
                else -> {
                    val colors = when (item.energyUsageType().ordinal) {
                        0 -> listOf(config.inActivePositiveEndColor, config.inActiveBarBaseColor)
                        1 -> listOf(config.inActiveBarBaseColor, config.inActiveNegativeEndColor)
                        else -> listOf(
                            config.inActivePositiveEndColor,
                            config.inActiveBarBaseColor,
                            config.inActiveNegativeEndColor
                        )
                    }
                    Brush.verticalGradient(
                        colors = colors,
                        startY = yAxisState.barMaxHeightPx * item.actualBarPosition().start.y,
                        endY = item.actualBarPosition().end.y * yAxisState.barMaxHeightPx
                    )
                }
            }
            // Adds one entry per input item, in input order, so the list index matches the index
            // stored in tapTarget.
            indexedBars.add(
                DynamicPlanBasicGraphXTickItem(
                    actualBar = actualBar,
                    brush = brush,
                    isSelected = item == owner.selectedItem.value,
                    secondLineText = secondLine,
                    secondLabelOffset = labelOffset,
                    firstLineText = firstLine,
                    firstLabelPosition = firstLabelOffset,
                    tapTarget = Pair(tapRange, index),
                    barItem = item
                )
            )
            currentX += owner.slotWidth
        }
        return indexedBars
    }
}
