/*
 * Builds, once at construction, the drawable pieces of a costs bar chart. For each UsageCostsItem
 * it lays out an expected bar, an energy bar and a gas bar with their outlier paths, plus a
 * measured date label and a tap range, and collects them as CostXTickItem values in bars. A single
 * x cursor walks left to right through the items and moves after each one, so list order is screen
 * order. Geometry comes from config.coreState and colors from config; the item equal to
 * selectedItem gets the active colors and the selected label style.
 */
package energy.insightgraph

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import app.chart.CostXTickItem
import app.insight.ui.UsageCostsItem
import insight.graph.adjustOffset
import insight.graph.createOutlierPath
import insight.graph.drawBarPath
import java.math.BigDecimal
import kotlin.math.roundToInt
import nl.fennotec.app.generic.compose.composable.insightgraph.model.CornerRadiusType
import ui.TapTarget

class BarLayout(
    val config: CostInsightGraphConfig,
    textMeasurer: TextMeasurer,
    items: List<UsageCostsItem>,
    selectedItem: UsageCostsItem,
    maxItem: UsageCostsItem,
) {
    private val barWidth = config.coreState.barWidthPx
    /**
     * The label gap is also the height handed to every createOutlierPath call below.
     */
    private val barHeight = config.coreState.yAxisLabelGap
    /**
     * Holds the value returned by adjustOffset for one item and feeds it into the call for the
     * next, so those calls depend on item order.
     */
    private val animatedProgress = mutableFloatStateOf(0f)

    val bars =
        with(items) {
            // Left edge of the current item's expected bar, shared by all paths, the label and the
            // tap range of that item.
            var x = 0f
            mapIndexed { i, item ->
                if (i == 0) x += config.coreState.barWidthPx
                animatedProgress.value = item.adjustOffset(maxItem, items, x, barWidth, animatedProgress.value)
                // The tap range spans one and a half bar widths from x, covering the expected bar
                // and the half-shifted actual bars: with x = 20 and width 20 it runs from 20 to
                // 50.
                val barClickableArea = (barWidth + (barWidth / 2))
                val tapTarget = TapTarget(x.roundToInt(), x.plus(barClickableArea).roundToInt())
                // Create paths with rounded corners
                val expectedBar = item.expectedTotalBar
                val expectedPath =
                    drawBarPath(
                        expectedBar,
                        x,
                        config.coreState.barMaxHeightPx,
                        config.coreState.yAxisLabelGap,
                        config.coreState.barWidthPx,
                        config.coreState.barCornerRadius,
                        when {
                            // A bar cut off at the top keeps only its bottom corners rounded, and
                            // a bar cut off at the bottom keeps only its top ones.
                            expectedBar.exceedsTop -> CornerRadiusType.Bottom
                            expectedBar.exceedsBottom -> CornerRadiusType.Top
                            else -> CornerRadiusType.Both
                        },
                    )

                val expectedOutlierPath =
                    createOutlierPath(expectedBar, x, x + barWidth, barHeight, config.coreState.barMaxHeightPx)

                val actualEnergyBar = item.actualLanteRiaBar
                // The energy bar starts half a bar width right of the expected bar, so the two
                // overlap by half their width.
                val actualEnergyPath =
                    drawBarPath(
                        actualEnergyBar,
                        x + (barWidth / 2),
                        config.coreState.barMaxHeightPx,
                        config.coreState.yAxisLabelGap,
                        config.coreState.barWidthPx,
                        config.coreState.barCornerRadius,
                        when {
                            // A negative actualLanteRia rounds the energy bar at the bottom;
                            // otherwise an energy bar past either bound gets square corners and
                            // any other is rounded on top.
                            item.usageItem.actualLanteRia < BigDecimal.ZERO -> CornerRadiusType.Bottom
                            actualEnergyBar.exceedsTop || actualEnergyBar.exceedsBottom -> CornerRadiusType.None
                            else -> CornerRadiusType.Top
                        },
                    )

                val actualEnergyOutlierPath =
                    createOutlierPath(
                        actualEnergyBar,
                        x + (barWidth / 2),
                        x + (barWidth / 2) + barWidth,
                        barHeight,
                        config.coreState.barMaxHeightPx,
                    )

                val actualGasBar = item.actualGasCostsBar
                val actualGasPath =
                    drawBarPath(
                        actualGasBar,
                        x + (barWidth / 2),
                        config.coreState.barMaxHeightPx,
                        config.coreState.yAxisLabelGap,
                        config.coreState.barWidthPx,
                        config.coreState.barCornerRadius,
                        when {
                            // The gas bar shares the energy bar's x and takes the opposite
                            // rounding: bottom normally, top when actualLanteRia is below zero.
                            item.usageItem.actualLanteRia < BigDecimal.ZERO -> CornerRadiusType.Top
                            else -> CornerRadiusType.Bottom
                        },
                    )

                val actualGasOutlierPath =
                    createOutlierPath(
                        actualGasBar,
                        x + (barWidth / 2),
                        x + (barWidth / 2) + barWidth,
                        barHeight,
                        config.coreState.barMaxHeightPx,
                    )

                // Label text is measured here, and the style is chosen by == against selectedItem,
                // so the item type's equality decides which label is highlighted.
                val textLayout =
                    textMeasurer.measure(
                        text = AnnotatedString(item.dateRange.text),
                        style =
                            if (item == selectedItem) {
                                config.coreState.config.selectedLabelStyle
                            } else {
                                config.coreState.config.labelStyle
                            },
                    )
                // Centres the label horizontally on the actual bars' left edge (x + barWidth / 2),
                // shifted by tickGap, and vertically on barsBottom.
                val offset =
                    Offset(
                        ((x + (barWidth / 2)) - (textLayout.size.width / 2f)).plus(config.coreState.tickGap),
                        config.coreState.barsBottom - (textLayout.size.height / 2f),
                    )
                // Advances by two and a half bar widths: with width 20 the second item starts at x
                // = 70. It must come after every use of x for the current item.
                x = x + (barWidth / 2) + (barWidth * 2)
                // The tap target is paired with the item's index so a hit can be mapped back to
                // its position in items.
                CostXTickItem(
                    value = actualEnergyPath,
                    color = if (item == selectedItem) config.activeEnergyBarColor else config.inActiveEnergyBarColor,
                    value1 = actualGasPath,
                    color1 = if (item == selectedItem) config.activeGasBarColor else config.inActiveGasBarColor,
                    value2 = expectedPath,
                    textLayout = textLayout,
                    textOffset = offset,
                    tapTarget = Pair(tapTarget, i),
                    usageCostsItem = item,
                    actualEnergyOutlierPath = actualEnergyOutlierPath,
                    actualGasOutlierPath = actualGasOutlierPath,
                    expectedOutlierPath = expectedOutlierPath,
                )
            }
        }
}
