/*
 * Produces the draw lambda for the costs graph in two passes over the ticks. The first pass fills
 * each tick's primary and secondary bar, or draws highlights clipped to each bar shape for a
 * selected tick. The y-axis line is drawn after that pass. The second pass draws each tick's
 * point, the link to the previous tick's point and the labels, so these lie over the bars and the
 * axis.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.drawText
import app.chart2.BarChartLayout
import app.chart2.YAxisLayout

fun DynamicPlanCostsCanvas(
    costsGraphState: BarChartLayout,
    yAxisState: YAxisLayout
): (DrawScope) -> Unit = { drawScope: DrawScope ->
    val paths = costsGraphState.ticks
    paths.forEach { tick ->
        if (tick.isSelected) {
            // Selected bars get their highlight drawn clipped to each bar part.
            drawScope.clipPath(tick.primaryBar.path) {
                // Only the part of the highlight inside the primary bar's path shows. The flag is
                // true here and false for the secondary bar.
                drawBarHighlights(drawScope, tick, true)
            }
            drawScope.clipPath(tick.secondaryBar.path) {
                drawBarHighlights(drawScope, tick, false)
            }
        } else {
            drawScope.drawPath(
                path = tick.primaryBar.path,
                brush = tick.primaryBar.brush
            )
            drawScope.drawPath(
                path = tick.secondaryBar.path,
                brush = tick.secondaryBar.brush
            )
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

    costsGraphState.ticks.forEachIndexed { index, tick ->
        val line = tick.point

        if (line != null) {
            drawScope.drawCircle(
                color = line.color,
                radius = costsGraphState.pointRadius,
                center = line.center
            )

            // Connect this point to the one of the previous tick.
            if (index != 0) {
                // Only the directly preceding tick is checked. With points at ticks 0, 1 and 3 but
                // none at 2, a link is drawn from 0 to 1 and no link reaches 3. The link takes the
                // current tick's point color.
                val yOld = costsGraphState.ticks.get(index - 1).point?.center
                val yNew = costsGraphState.ticks.get(index).point?.center
                if (yOld != null) {
                    if (yNew != null) {
                        drawScope.drawLine(
                            color = line.color,
                            start = yOld,
                            end = yNew,
                            strokeWidth = costsGraphState.lineStrokeWidth
                        )
                    }
                }
            }
        }
        drawScope.drawText(
            textLayoutResult = tick.label,
            topLeft = tick.labelTopLeft
        )
        if (tick.valueLabelTopLeft != null) {
            if (tick.valueLabel != null) {
                drawScope.drawText(
                    textLayoutResult = tick.valueLabel,
                    topLeft = tick.valueLabelTopLeft
                )
            }
        }
    }
}
