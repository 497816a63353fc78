package app.chart.draw

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import barchart.BarPosition
import nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan.CornerRadiusType
import kotlin.math.abs

/**
 * Creates a rounded bar path with optional data separation.
 * @receiver Data for the current bar
 * @param left X coordinate of the left edge of the bar area
 * @param pos Vertical scale applied to the bar values
 * @param zeroLinePosition Y coordinate of the zero line
 * @param actualBarWidth Width of the bar
 * @param barTopCornerRadius Radius of the rounded corners
 * @param cornerRadiusType type of the corners to be added
 * @return Path Compose for the bar
 */
fun BarPosition.drawBarPath(
    left: Float,
    pos: Float,
    zeroLinePosition: Float,
    actualBarWidth: Float,
    barTopCornerRadius: CornerRadius,
    cornerRadiusType: CornerRadiusType
): Path {
    // Compute start point of bar using start position and offset if needed
    var start = (pos * size.value)
    // Offset bars are measured from the zero line, so the scaled size is shifted down by its y
    // coordinate.
    if (hasOffset) {
        start += zeroLinePosition
    }
    val offset = Offset(left, start)

    // Compute the size of the bar, including marker
    val widthFromCenter = if (isNegative) abs(marker.value * pos - start - zeroLinePosition)
    else abs(start - marker.value * pos)
    // Height is always non-negative thanks to abs, so Rect never gets a negative height whichever
    // side of the zero line the marker lies.
    val barSize = Size(actualBarWidth, widthFromCenter)

    // Corner types 0 and 2 round the top corners, 1 and 2 the bottom ones, 3 rounds none
    val topCorners = when (cornerRadiusType.ordinal) {
        // Matching on ordinal ties this to the declaration order of CornerRadiusType; reordering
        // its entries changes which corners round.
        0, 2 -> barTopCornerRadius
        else -> CornerRadius.Zero
    }
    val bottomCornerRadius = when (cornerRadiusType.ordinal) {
        1, 2 -> barTopCornerRadius
        else -> CornerRadius.Zero
    }
    // The receiver's top-left comes from offset, so the rect spans from start down by the bar
    // height.
    val bottomCorners = RoundRect(Rect(offset, barSize), topLeft = topCorners, topRight = topCorners, bottomRight = bottomCornerRadius, bottomLeft = bottomCornerRadius,)

    // The path holds only this one rounded rect, so close() adds no extra segment.
    return Path().apply {
        addRoundRect(bottomCorners)
        close()
    }
}
