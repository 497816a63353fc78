/*
 * Turns each x-axis tick model into a ready-to-draw tick item for the cost bar chart, with bar
 * paths, gradient brushes, measured labels with their offsets, and a tap range. It walks the ticks
 * from left to right. It starts at the owner layout's barWidth and advances by its slotWidth, so
 * all horizontal geometry comes from the BarChartLayout passed in, while vertical scaling comes
 * from the YAxisLayout. The selection is read once from the owner before the loop and decides
 * colours and label styles for every tick in that pass. Each tick costs one or two TextMeasurer
 * measurements per call to invoke.
 */
package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import app.chart.draw.BarPathDrawer
import app.dashboard.graph.CostsGraphXTickUIModel
import app.energy.graph.DynamicPlanCostsGraphXTickItem
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.CornerRadiusType
import kotlin.math.roundToInt
import ui.TapTarget

/**
 * Used as a function object: BarChartLayout creates one and calls invoke inside derivedStateOf, so
 * the list is rebuilt whenever snapshot state read during invoke changes.
 */
class BarChartItemsBuilder(
    private val owner: BarChartLayout,
    private val xAxisItems: List<CostsGraphXTickUIModel>,
    private val yAxisState: YAxisLayout,
    private val textMeasurer: TextMeasurer,
    private val config: DynamicPlanCostsGraphConfig,
) : () -> List<DynamicPlanCostsGraphXTickItem> {
    override fun invoke(): List<DynamicPlanCostsGraphXTickItem> {
        val tickItems =
            ArrayList<DynamicPlanCostsGraphXTickItem>(xAxisItems.size)
        // Running left edge of the current slot, starting after a lead-in equal to the owner's
        // barWidth rather than at zero. With barAreaRight 1000 and 10 ticks, x goes 40, 136, 232,
        // and the last slot ends at 1000.
        var x = owner.barWidth

        val barSlotWidth = owner.slotWidth
        val indicatorWidth = owner.indicatorWidth

        val barMaxHeightPx = yAxisState.barMaxHeightPx
        val labelSpacingPx = yAxisState.labelSpacing

        // Read once so every tick in this pass is styled against the same selection; null means
        // nothing is selected.
        val selectedItem = owner.getSelectedItem()
        xAxisItems.forEachIndexed { idx, item ->
            val barXTo = x + barSlotWidth
            // The tap range covers the whole slot, not just the narrower indicator, and is paired
            // with the tick index in touchRange below.
            val tapTarget =
                TapTarget(x.roundToInt(), barXTo.roundToInt())

            // The positive and negative aggregate bars share the same left edge and indicator
            // width and differ only in corner type: Top for the positive one, Bottom for the
            // negative one.
            val aggregatePositiveBarPath = BarPathDrawer.createBarPath(
                cornerRadiusType = CornerRadiusType.Top,
                barPosition = item.aggregatePositiveBar,
                barMaxHeightPx = barMaxHeightPx,
                labelSpacingPx = labelSpacingPx,
                barWidth = indicatorWidth,
                barGap = yAxisState.barPadding,
                left = x
            )

            val aggregateNegativeBarPath = BarPathDrawer.createBarPath(
                cornerRadiusType = CornerRadiusType.Bottom,
                barPosition = item.aggregateNegativeBar,
                barMaxHeightPx = barMaxHeightPx,
                labelSpacingPx = labelSpacingPx,
                barWidth = indicatorWidth,
                barGap = yAxisState.barPadding,
                left = x
            )

            val isSelected = selectedItem == item
            // Anchored at the horizontal centre of the indicator; y is the position fraction
            // scaled by barMaxHeightPx, so a fraction of 0.25 with 400 px gives y = 100. A tick
            // without a total position gets null here and no totalAmount entry.
            val totalAmountOffset = item.totalAmountPosition?.let {
                Offset(
                    x = (indicatorWidth / 2) + x,
                    y = it.fraction * barMaxHeightPx
                )
            }

            // The three breakdown bars are optional and drawn with square corners; a missing bar
            // yields a null path and a null entry in the tick item.
            val electricityConsumptionPath = item.electricityConsumptionBar?.let {
                BarPathDrawer.createBarPath(
                    cornerRadiusType = CornerRadiusType.None,
                    barPosition = it.position,
                    barMaxHeightPx = barMaxHeightPx,
                    labelSpacingPx = labelSpacingPx,
                    barWidth = indicatorWidth,
                    barGap = yAxisState.barPadding,
                    left = x
                )
            }

            val electricityProductionPath = item.electricityProductionBar?.let {
                BarPathDrawer.createBarPath(
                    cornerRadiusType = CornerRadiusType.None,
                    barPosition = it.position,
                    barMaxHeightPx = barMaxHeightPx,
                    labelSpacingPx = labelSpacingPx,
                    barWidth = indicatorWidth,
                    barGap = yAxisState.barPadding,
                    left = x
                )
            }

            val gasConsumptionPath = item.gasConsumptionBar?.let {
                BarPathDrawer.createBarPath(
                    cornerRadiusType = CornerRadiusType.None,
                    barPosition = it.position,
                    barMaxHeightPx = barMaxHeightPx,
                    labelSpacingPx = labelSpacingPx,
                    barWidth = indicatorWidth,
                    barGap = yAxisState.barPadding,
                    left = x
                )
            }

            // The first line is dimmed for every tick on the dashboard; elsewhere it is dimmed
            // only when some other tick is selected, so with no selection every label is active.
            val textStyle = if (config.isGraphOnDashboard || (selectedItem != null && item != selectedItem)) {
                config.inActiveXLabelTextStyle
            } else {
                config.activeXLabelTextStyle
            }

            val xFirstLineLayoutResult = textMeasurer.measure(
                text = AnnotatedString(item.xLabelFirstLine),
                style = textStyle,
            )
            // Labels start below the bars, at barMaxHeightPx plus the owner's xLabelGap.
            val xAxisLabelY = barMaxHeightPx + owner.xLabelGap
            // Centres the first line under the indicator: with x 40, indicatorWidth 57.6 and a 30
            // px wide label, the left edge is 40 + 28.8 - 15 = 53.8.
            val xFirstLineOffset = Offset(
                x = indicatorWidth / 2 + (x - xFirstLineLayoutResult.size.width / 2f),
                y = xAxisLabelY
            )

            // Unlike the first line, the second line ignores the dashboard flag and is dimmed only
            // when another tick is selected.
            val xSecondLineLayoutResult = item.xLabelSecondLine?.let {
                textMeasurer.measure(
                    text = AnnotatedString(it),
                    style = if (selectedItem != null && item != selectedItem) {
                        config.inActiveXLabelTextStyle
                    } else {
                        config.activeXLabelTextStyle
                    }
                )
            }

            val xSecondLineOffset = xSecondLineLayoutResult?.let {
                // The last tick's second line is right-aligned to end at slotWidth times the tick
                // count. This rewrites x, but barXTo was captured earlier and the bars and tap
                // target are already built, so only this offset moves. Other ticks place the
                // second line at the slot's left edge, stacked below the first line with
                // labelSpacing between them.
                if (idx == xAxisItems.lastIndex) {
                    x = barSlotWidth * xAxisItems.size - xSecondLineLayoutResult.size.width
                }
                Offset(
                    x = x.toFloat(),
                    y = xAxisLabelY + xFirstLineLayoutResult.size.height + owner.labelSpacing
                )
            }

            // Each gradient spans only its own bar, from the start fraction to the end fraction
            // scaled by barMaxHeightPx. When any tick is selected, every tick takes the inactive
            // colours, the selected one included; isSelectedItem is the only per-tick mark of the
            // selection.
            tickItems.add(
                DynamicPlanCostsGraphXTickItem(
                    aggregatePositiveBar = DynamicPlanCostsGraphXTickItem.PathAndBrush(
                        path = aggregatePositiveBarPath,
                        brush = Brush.verticalGradient(
                            colors = selectedItem?.let {
                                listOf(config.inActivePositiveEndColor, config.inActiveBarBaseColor)
                            } ?: listOf(config.activePositiveEndColor, config.activeBarBaseColor),
                            startY = item.aggregatePositiveBar.start.fraction * barMaxHeightPx,
                            endY = item.aggregatePositiveBar.end.fraction * barMaxHeightPx,
                        )
                    ),
                    aggregateNegativeBar = DynamicPlanCostsGraphXTickItem.PathAndBrush(
                        path = aggregateNegativeBarPath,
                        brush = Brush.verticalGradient(
                            colors = selectedItem?.let {
                                listOf(config.inActiveBarBaseColor, config.inActiveNegativeEndColor)
                            } ?: listOf(config.activeBarBaseColor, config.activeNegativeEndColor),
                            startY = item.aggregateNegativeBar.start.fraction * barMaxHeightPx,
                            endY = item.aggregateNegativeBar.end.fraction * barMaxHeightPx,
                        )
                    ),
                    totalAmount = totalAmountOffset?.let {
                        // Follows the same rule as the bars: any selection switches every
                        // total-amount marker to the inactive colour.
                        DynamicPlanCostsGraphXTickItem.OffsetAndColor(
                            offset = it,
                            color = selectedItem?.let { config.inActiveTotalAmountColor }
                                ?: config.activeTotalAmountColor
                        )
                    },
                    electricityConsumption = electricityConsumptionPath?.let {
                        // The sign flag is read from the same optional bar model, and a null flag
                        // counts as not positive.
                        DynamicPlanCostsGraphXTickItem.PathAndColor(
                            path = it,
                            color = config.electricityConsumptionCostsColor,
                            isPositive = item.electricityConsumptionBar?.isPositive == true
                        )
                    },
                    electricityProduction = electricityProductionPath?.let {
                        DynamicPlanCostsGraphXTickItem.PathAndColor(
                            path = it,
                            color = config.electricityProductionCostsColor,
                            isPositive = item.electricityProductionBar?.isPositive == true
                        )
                    },
                    gasConsumption = gasConsumptionPath?.let {
                        DynamicPlanCostsGraphXTickItem.PathAndColor(
                            path = it,
                            color = config.gasConsumptionCostsColor,
                            isPositive = item.gasConsumptionBar?.isPositive == true
                        )
                    },
                    isSelectedItem = isSelected,
                    firstLineBottomLabelLayoutResult = xFirstLineLayoutResult,
                    firstLineBottomLabelOffset = xFirstLineOffset,
                    secondLineBottomLabelLayoutResult = xSecondLineLayoutResult,
                    secondLineBottomLabelOffset = xSecondLineOffset,
                    touchRange = tapTarget to idx,
                    item = item
                )
            )
            // Advances with the slot end computed before any last-tick label adjustment.
            x = barXTo
        }
        return tickItems
    }
}
