/*
 * Draws a filled circle of the given radius and colour, centred in the drawing area because
 * drawCircle uses the scope's centre when no center is passed.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawWithContentBackground(
    val radius: Float,
    val color: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawCircle(
                color = color,
                radius = radius,
            )
        }
    }
}
