/*
 * Builds, once at construction, the drawable pieces of an energy bar chart. For each
 * EnergyItemUiModel it lays out an expected bar, one actual bar, their outlier paths, an optional
 * melreRo marker offset, a measured label and a tap range, and collects them as EnergyXTickItem
 * values in bars. One x cursor walks left to right through the items and moves after each, so list
 * order is screen order. Geometry comes from config.coreState, and the item equal to selectedItem
 * gets the active bar color and the selected label style.
 */
package energy.insightgraph

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import app.insight.ui.EnergyItemUiModel
import insight.graph.adjustOffset
import insight.graph.createOutlierPath
import insight.graph.drawBarPath
import kotlin.math.roundToInt
import nl.fennotec.app.generic.compose.composable.insightgraph.model.CornerRadiusType
import app.chart.EnergyXTickItem
import ui.TapTarget
import androidx.compose.ui.geometry.Offset

class SimpleBarLayout(
    val config: EnergyInsightGraphConfig,
    textMeasurer: TextMeasurer,
    items: List<EnergyItemUiModel>,
    selectedItem: EnergyItemUiModel,
    maxItem: EnergyItemUiModel,
) {
    private val barWidth = config.coreState.barWidthPx
    private val barHeight = config.coreState.yAxisLabelGap
    /**
     * Carries adjustOffset's result from one item to the next, so those calls depend on item
     * order.
     */
    private val animatedProgress = mutableFloatStateOf(0f)

    val bars =
        with(items) {
            // Left edge of the current item's expected bar.
            var x = 0f
            mapIndexed { i, item ->
                if (i == 0) x += barWidth
                animatedProgress.value = item.adjustOffset(maxItem, items, x, barWidth, animatedProgress.value)
                // With x = 20 and width 20 the tap range is 20 to 50, covering both bars.
                val barClickableArea = (barWidth + (barWidth / 2))
                val tapTarget = TapTarget(x.roundToInt(), x.plus(barClickableArea).roundToInt())
                // Create paths with rounded corners
                val expectedBar = item.expectedBarPosition
                val expectedPath =
                    drawBarPath(
                        drawableItem = expectedBar,
                        xPos = x,
                        maxHeight = config.coreState.barMaxHeightPx,
                        bottomBoundsHeightPx = config.coreState.yAxisLabelGap,
                        barWidthPx = config.coreState.barWidthPx,
                        barCornerRadius = config.coreState.barCornerRadius,
                        position =
                            when {
                                // A bar cut off at the top keeps its bottom corners rounded, one
                                // cut off at the bottom keeps its top corners, and any other bar
                                // is rounded at both ends.
                                expectedBar.exceedsTop -> CornerRadiusType.Bottom
                                expectedBar.exceedsBottom -> CornerRadiusType.Top
                                else -> CornerRadiusType.Both
                            },
                    )

                val expectedOutlierPath =
                    createOutlierPath(
                        drawableItem = expectedBar,
                        xStart = x,
                        xEnd = x + barWidth,
                        height = barHeight,
                        maxHeight = config.coreState.barMaxHeightPx,
                    )
                // The actual bar starts half a bar width right of the expected bar and uses the
                // same corner rule.
                val actualBar = item.actualBarPosition
                val actualPath =
                    drawBarPath(
                        actualBar,
                        x + (barWidth / 2),
                        config.coreState.barMaxHeightPx,
                        config.coreState.yAxisLabelGap,
                        config.coreState.barWidthPx,
                        config.coreState.barCornerRadius,
                        when {
                            actualBar.exceedsTop -> CornerRadiusType.Bottom
                            actualBar.exceedsBottom -> CornerRadiusType.Top
                            else -> CornerRadiusType.Both
                        },
                    )

                val actualOutlierPath =
                    createOutlierPath(
                        actualBar,
                        x + (barWidth / 2),
                        x + (barWidth / 2) + barWidth,
                        barHeight,
                        config.coreState.barMaxHeightPx,
                    )

                // Null when the item has no melreRoPosition; otherwise it sits at the actual bar's
                // left edge, with y equal to cap.range.end times barMaxHeightPx.
                val callignPath =
                    item.melreRoPosition?.let { cap ->
                        Offset(
                            x = x + (barWidth / 2),
                            y = cap.range.end * config.coreState.barMaxHeightPx,
                        )
                    }
                // The style is chosen by == against selectedItem, so the item type's equality
                // decides which label is highlighted.
                val textLayout =
                    textMeasurer.measure(
                        text = AnnotatedString(item.label.text),
                        style =
                            if (item == selectedItem) {
                                config.coreState.config.selectedLabelStyle
                            } else {
                                config.coreState.config.labelStyle
                            },
                    )
                // Centres the label on x + barWidth / 2 plus tickGap, and vertically on
                // barsBottom.
                val offset =
                    Offset(
                        ((x + (barWidth / 2)) - (textLayout.size.width / 2f)).plus(config.coreState.tickGap),
                        config.coreState.barsBottom - (textLayout.size.height / 2f),
                    )
                // Advances by two and a half bar widths, giving x = 70 for the second item when
                // the width is 20; it must follow every use of x for this item.
                x = x + (barWidth / 2) + (barWidth * 2)
                EnergyXTickItem(
                    value = actualPath,
                    color = if (item == selectedItem) config.activeEnergyBarColor else config.inActiveEnergyBarColor,
                    value1 = expectedPath,
                    textLayout = textLayout,
                    textOffset = offset,
                    tapTarget = Pair(tapTarget, i),
                    item = item,
                    actualOutlierPath = actualOutlierPath,
                    expectedOutlierPath = expectedOutlierPath,
                    callignLinePos = callignPath,
                )
            }
        }
}
