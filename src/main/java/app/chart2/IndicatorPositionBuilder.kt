/*
 * Builds the highlight geometry for the forecast chart: a central band over the bars, thin bands
 * of corner-radius height above and below it, and an icon box centred above. Its horizontal span
 * comes from two pixel positions in the owner, hoveredItemState and pressedItemState, which
 * LineChartItemsBuilder writes while building items, so invoke yields null until both are set.
 */
package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.energy.graph.GraphIndicationModel

class IndicatorPositionBuilder(
    private val owner: LineChartLayout,
    private val yAxisState: YAxisLayout,
) : () -> GraphIndicationModel? {
    override fun invoke(): GraphIndicationModel? {
        val hoveredItem = owner.hoveredItemState.value
        val pressedItem = owner.pressedItemState.value
        // Both ends of the span are needed; if either is missing, no highlight model is produced.
        if (hoveredItem == null || pressedItem == null) {
            return null
        }
        val style = owner.style
        // The band starts half the inner bar width left of the stored start and runs to the stored
        // end: with 100 and 300 and innerBarWidth 20, it spans x 90 to 290.
        val bgXPosition = hoveredItem - (owner.innerBarWidth / 2)
        val bgWidth = pressedItem - hoveredItem
        val bgHeight = yAxisState.barMaxHeightPx
        val radius = owner.cornerRadius
        // Moves the top band up past y = 0, and the bottom band down past barMaxHeightPx, by half
        // the y-axis stroke.
        val halfLineStrokeWidthPx = yAxisState.yAxisLineStrokePx / 2

        // The icon box is centred on the band and lifted above the top band by tooltipHeight, the
        // radius and the owner's strokeWidth; no text indication is produced.
        return GraphIndicationModel(
            centerIndicatorTopLeftOffset = Offset(
                x = bgXPosition,
                y = 0f
            ),
            centerIndicatorSize = Size(
                width = bgWidth,
                height = bgHeight
            ),
            centerIndicatorColor = style.centerIndicatorColor,
            topIndicatorTopLeftOffset = Offset(
                x = bgXPosition,
                y = -radius - halfLineStrokeWidthPx
            ),
            topIndicatorSize = Size(
                width = bgWidth,
                height = radius
            ),
            topIndicatorColor = style.topIndicatorColor,
            bottomIndicatorTopLeftOffset = Offset(
                x = bgXPosition,
                y = bgHeight + halfLineStrokeWidthPx
            ),
            bottomIndicatorSize = Size(
                width = bgWidth,
                height = radius
            ),
            bottomIndicatorColor = style.bottomIndicatorColor,
            textIndication = null,
            iconIndication = GraphIndicationModel.IconIndication(
                offset = Offset(
                    x = bgXPosition + (bgWidth / 2) - (owner.labelSize / 2),
                    y = -owner.tooltipHeight - radius - owner.strokeWidth
                ),
                size = Size(
                    width = owner.labelSize,
                    height = owner.tooltipHeight
                )
            )
        )
    }
}
