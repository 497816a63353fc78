package nl.fennotec.app.generic.compose.composable

import androidx.compose.ui.graphics.painter.Painter
import b0.e_2

/**
 * A painter of size 0×0 that draws nothing.
 */
object EmptyPainter : Painter() {
    override fun i(): Long = a0.h.b(0.0f, 0.0f)
    override fun j(drawScope: e_2) {}
}
