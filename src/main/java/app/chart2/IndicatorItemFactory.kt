/*
 * Builds the highlight drawn over the range of indicated bars: a center rectangle as tall as the
 * bar area, with bands just above and below it. It can also add a measured caption or an icon
 * position, either one centered over the range. It reads the start and end x that BarItemsFactory
 * wrote into the owner state and returns null while either is missing. The runtime type of
 * energyUsageState decides which decoration appears.
 */
package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import app.dashboard.graph.IndicatorState
import app.energy.graph.GraphIndicationModel

class IndicatorItemFactory(
    private val owner: DynamicPlanGraphState,
    private val energyUsageState: IndicatorState,
    private val textMeasurer: TextMeasurer,
    private val config: DynamicPlanBasicGraphConfig,
    private val yAxisState: YAxisLayout
) : () -> GraphIndicationModel? {
    override operator fun invoke(): GraphIndicationModel? {
        val startX = owner.startValue.value
        val endX = owner.endValue.value
        if (startX == null || endX == null) {
            return null
        }
        // Shifts the left edge left by half of endBarWidth; with startX 136, endX 328 and
        // endBarWidth 38.4, the highlight starts at 116.8 and is 192 wide.
        val indicationStartX = startX - (owner.endBarWidth / 2f)
        val indicatorRectWidth = (endX - startX)
        // The top band sits above y = 0 by indicatorOffset plus half the y-axis stroke, and the
        // bottom band starts half a stroke below barMaxHeightPx; both bands are indicatorOffset
        // tall.
        return GraphIndicationModel(
            border = Offset(
                x = indicationStartX,
                y = 0f,
            ),
            background = Size(
                width = (endX - startX),
                height = yAxisState.barMaxHeightPx,
            ),
            backgroundColor = config.centerIndicatorColor,
            topBorder = Offset(
                x = indicationStartX,
                y = -owner.indicatorOffset - (yAxisState.yAxisLineStrokePx / 2),
            ),
            topBackground = Size(
                width = (endX - startX),
                height = owner.indicatorOffset,
            ),
            topColor = config.topIndicatorColor,
            bottomBorder = Offset(
                x = indicationStartX,
                y = (yAxisState.yAxisLineStrokePx / 2) + yAxisState.barMaxHeightPx,
            ),
            bottomBackground = Size(
                width = (endX - startX),
                height = owner.indicatorOffset,
            ),
            bottomColor = config.bottomIndicatorColor,
            indicatorTextLayout = (energyUsageState as? IndicatorState.TimedIndicator.TelnoRa)?.let {
                // Present only when energyUsageState is a TelnoRa indicator; the text is centered
                // on the highlight and placed above the top band by its own height.
                val textLayout = textMeasurer.measure(
                    text = AnnotatedString(it.indicatorText),
                    style = config.telnoRaCaptionStyle
                )
                GraphIndicationModel.TextIndication(
                    text = textLayout,
                    position = Offset(
                        x = (indicatorRectWidth / 2f) + indicationStartX - (textLayout.size.width / 2f),
                        y = -textLayout.size.height.toFloat() - owner.indicatorOffset
                    )
                )
            },
            energyIconLayout = (energyUsageState as? IndicatorState.TimedIndicator.GreenEnergy)?.let {
                // Present only for a GreenEnergy indicator. The icon box is axisLabelHeight wide
                // and energyLabelHeight tall, centered horizontally and raised above the top band
                // by indicatorPadding.
                GraphIndicationModel.IconIndication(
                    position = Offset(
                        x = (indicatorRectWidth / 2f) + indicationStartX - (owner.axisLabelHeight / 2f),
                        y = -owner.energyLabelHeight - owner.indicatorOffset - owner.indicatorPadding
                    ),
                    dimension = Size(
                        width = owner.axisLabelHeight,
                        height = owner.energyLabelHeight
                    )
                )
            }
        )
    }
}
