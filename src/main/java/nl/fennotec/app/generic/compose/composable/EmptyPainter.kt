/*
 * Painter that reports a zero intrinsic size and draws nothing wherever a Painter is required.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object EmptyPainter : Painter() {
    override val intrinsicSize: Size get() = Size(0.0f, 0.0f)
    override fun DrawScope.onDraw() {}
}
