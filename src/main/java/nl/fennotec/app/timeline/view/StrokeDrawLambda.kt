/*
 * A draw callback that passes the stored color to DrawScope.g0, along with the stroke width read
 * from strokeWidthState as a Float on each draw and a value derived from drawScope.c().
 */
package nl.fennotec.app.timeline.view

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

class StrokeDrawLambda(
    val color: Long,
    val strokeWidthState: State<Number>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        DrawScope.g0(
            drawScope,
            color,
            0L,
            a0.h.b(strokeWidthState.value.toFloat(), a0.g_2.b(drawScope.c())),
            0.0f,
            null,
            0,
            120
        )
    }
}
