/*
 * Produces the draw lambda for the dynamic plan bar graph, to be run against a DrawScope such as a
 * Canvas onDraw. Each run reads the current bars and indicator layout from the graph state. It
 * paints the energy indicator first, then each bar's path and labels, and finally the y-axis line,
 * so later steps cover earlier ones where they overlap.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.drawText
import app.dashboard.graph.IndicatorState
import app.chart2.DynamicPlanGraphState
import app.chart2.YAxisLayout
import nl.fennotec.app.domain.generic.FeatureToggles

/**
 * The indicator is painted only when three conditions all hold: the feature toggle is on, the
 * usage state is Loaded.WithIndicator, and an indicator layout is present.
 */
fun DynamicPlanCanvas(
    graphState: DynamicPlanGraphState,
    featureFlags: FeatureToggles,
    energyUsageState: IndicatorState,
    yAxisState: YAxisLayout,
    telnoRaImage: VectorPainter
): (DrawScope) -> Unit = { drawScope: DrawScope ->
    val bars = graphState.bars.value
    val showEnergyIndicator = (featureFlags.isDynamicPlanIndicatorEnabled()) &&
        (energyUsageState is IndicatorState.Loaded.WithIndicator)

    // The indicator state is read on every draw, it is only painted when it should be shown.
    val indicator = graphState.indicatorLayout.value
    if (indicator != null && showEnergyIndicator) {
        // The Darken blend keeps, per channel, the darker of this rectangle and what is already
        // drawn beneath it.
        drawScope.drawRect(
            brush = indicator.backgroundBrush,
            topLeft = indicator.backgroundTopLeft,
            size = indicator.backgroundSize,
            blendMode = BlendMode.Darken
        )
        drawScope.drawRect(
            brush = indicator.barBrush,
            topLeft = indicator.barTopLeft,
            size = indicator.barSize
        )
        drawScope.drawRect(
            brush = indicator.markerBrush,
            topLeft = indicator.markerTopLeft,
            size = indicator.markerSize
        )
        indicator.label?.let { label ->
            drawScope.drawText(
                textLayoutResult = label.textLayout,
                topLeft = label.topLeft
            )
        }
        indicator.icon?.let { icon ->
            val topLeft = icon.topLeft
            val x = topLeft.x
            val y = topLeft.y
            // Translating moves the origin to the icon's top-left corner, so the painter, which
            // draws from the origin, fills icon.size at that spot.
            drawScope.translate(x, y) {
                with(telnoRaImage) {
                    draw(icon.size)
                }
            }
        }
    }
    bars.forEach { bar ->
        drawScope.drawPath(
            path = bar.path,
            brush = bar.brush
        )
        drawScope.drawText(
            textLayoutResult = bar.label,
            topLeft = bar.labelTopLeft
        )

        // A value label is drawn only when both its text layout and its position are set, while
        // the bar label above is always drawn.
        if (bar.valueLabelTopLeft != null) {
            if (bar.valueLabel != null) {
                drawScope.drawText(
                    textLayoutResult = bar.valueLabel,
                    topLeft = bar.valueLabelTopLeft
                )
            }
        }
    }
    yAxisState.axisLine?.let {
        drawScope.drawLine(
            color = it.color,
            start = it.start,
            end = it.end,
            strokeWidth = yAxisState.lineStrokeWidth
        )
    }
}
