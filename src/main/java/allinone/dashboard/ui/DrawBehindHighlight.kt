/*
 * A draw callback that paints a filled strip from the top-left corner when enabled is nonzero, in
 * a colour built from the stored packed value.
 */
package allinone.dashboard.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawBehindHighlight(
    private val enabled: Int,
    private val radius: Float,
    private val color: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (enabled != 0) {
            val size = drawScope.size
            // The width is radius and the height is the shorter side: in a 100 by 40 area with
            // radius 4, the strip is 4 wide and 40 tall.
            drawScope.drawRect(
                color = Color(color.toULong()),
                topLeft = Offset.Zero,
                size = Size(radius, size.minDimension)
            )
        }
    }
}
