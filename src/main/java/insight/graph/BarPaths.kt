/*
 * Builds Compose paths for one bar of an insight chart and for the zigzag outlier mark at its end.
 * drawBarPath scales the BarPosition's point and marker values by valueScale into a rounded
 * rectangle, leaving outlierHeight free at a top or bottom end. createOutlierPath draws the zigzag
 * for that same end, since both functions test isTop and isBottom. adjustOffset separately picks
 * an offset from the data size.
 */
package insight.graph

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import app.insight.ui.InsightItem
import chart.BarPosition
import nl.fennotec.app.generic.compose.composable.insightgraph.model.CornerRadiusType
import nl.fennotec.app.generic.compose.composable.insightgraph.model.OutlierType
import kotlin.math.abs

internal fun BarPosition.drawBarPath(
    x: Float,
    valueScale: Float,
    outlierHeight: Float,
    width: Float,
    radius: CornerRadius,
    cornerRadiusType: CornerRadiusType
): Path {
    // Set base offset
    var y = point.value * valueScale
    // Make room for an outlier drawn above the bar
    if (isTop) y += outlierHeight
    val topLeft = Offset(x, y)
    // A bottom bar is shortened by outlierHeight: y 20, marker 50 at scale 2 and outlierHeight 8
    // give |100 - 20 - 8| = 72.
    val height = if (isBottom) {
        abs(marker.value * valueScale - y - outlierHeight)
    } else {
        abs(y - marker.value * valueScale)
    }
    val size = Size(width, height)
    return Path().apply {
        addRoundRect(
            roundRect = RoundRect(
                rect = Rect(topLeft, size),
                topLeft = when (cornerRadiusType) {
                    // TopRight and Both round the top corners, TopLeft and Both round the bottom
                    // ones, and Neither rounds none.
                    CornerRadiusType.TopRight -> radius
                    CornerRadiusType.TopLeft -> CornerRadius.Zero
                    CornerRadiusType.Both -> radius
                    CornerRadiusType.Neither -> CornerRadius.Zero
                },
                topRight = when (cornerRadiusType) {
                    CornerRadiusType.TopRight -> radius
                    CornerRadiusType.TopLeft -> CornerRadius.Zero
                    CornerRadiusType.Both -> radius
                    CornerRadiusType.Neither -> CornerRadius.Zero
                },
                bottomRight = when (cornerRadiusType) {
                    CornerRadiusType.TopRight -> CornerRadius.Zero
                    CornerRadiusType.TopLeft -> radius
                    CornerRadiusType.Both -> radius
                    CornerRadiusType.Neither -> CornerRadius.Zero
                },
                bottomLeft = when (cornerRadiusType) {
                    CornerRadiusType.TopRight -> CornerRadius.Zero
                    CornerRadiusType.TopLeft -> radius
                    CornerRadiusType.Both -> radius
                    CornerRadiusType.Neither -> CornerRadius.Zero
                }
            )
        )
        close()
    }
}

/**
 * Adjust offset based on data size
 */
internal fun adjustOffset(
    item: InsightItem,
    stringMaxLength: InsightItem?,
    data: List<*>,
    default: Float,
    step: Float,
    maxAdjustment: Float
): Float =
    when {
        // The default survives only when item equals stringMaxLength and there are at most four
        // entries; a null stringMaxLength gives maxAdjustment.
        item != stringMaxLength || data.size > 4 -> {
            if (item == stringMaxLength) {
                // With more than four entries this takes ten steps off the default, so default 40
                // and step 2 give 20.
                default - ((step * 2.5f) * 4)
            } else {
                maxAdjustment
            }
        }

        else -> {
            default
        }
    }

internal fun BarPosition.createOutlierPath(
    x: Float,
    endX: Float,
    maxSquareSize: Float,
    bottomY: Float
): Path? =
    when {
        // Bottom is tested first, so it wins when both flags are set; if neither flag is set the
        // result is null.
        isBottom -> OutlierType.Bottom
        isTop -> OutlierType.Top
        else -> {
            null
        }
    }?.let { outlierType ->
        val step = (endX - x) / 3
        val basePointY = when (outlierType) {
            OutlierType.Top -> maxSquareSize
            OutlierType.Bottom -> bottomY - maxSquareSize
        }
        // Zigzag line between x and endX, closed back to its start
        Path().apply {
            moveTo(x, basePointY)
            val numberOfPoints = 6 // 3 peaks
            var currentX = x

            for (i in 0 until numberOfPoints) {
                // Six half steps span exactly x to endX: x 0 and endX 30 place points at 5, 10,
                // ..., 30, with peaks at the even indices.
                currentX += step / 2f // Each point advances half a step

                val newY = if (i % 2 == 0) {
                    when (outlierType) {
                        OutlierType.Top -> basePointY - maxSquareSize
                        OutlierType.Bottom -> basePointY + maxSquareSize
                    }
                } else {
                    basePointY
                }

                lineTo(currentX, newY)
            }
            // Returns along the base to x, so the closed shape is three triangles.
            lineTo(x, basePointY)
            close()
        }
    }
