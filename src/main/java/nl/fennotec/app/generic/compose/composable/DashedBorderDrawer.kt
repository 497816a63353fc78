/*
 * After y1, draws two decorations in color at shifted positions, each shift undone in a finally
 * block. The first passes a value built from size twice at offsetX, and the second draws with
 * width 1.5 and a dash effect at (offsetX, offsetY).
 */
package nl.fennotec.app.generic.compose.composable

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.p0_2
import b0.c_2
import b0.e_2

class DashedBorderDrawer(
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val size: Float,
    @JvmField val radius: Float,
    @JvmField val color: Long
) : (c_2) -> Unit {
    override fun invoke(it: c_2) {
        // The content is drawn first, the decorations on top of it
        it.y1()

        it.S0().a.g(offsetX, 0.0F)
        try {
            val drawContext = it.S0()
            // The value from c() is kept so that a(previousSize) can restore it in the inner
            // finally, after q() balances the earlier i().
            val previousSize = drawContext.c()
            drawContext.b().i()
            try {
                drawContext.a.d()
                e_2.g0(it, color, 0L, a0.h.b(size, size), 0.0F, null, 0, 122)
            } finally {
                drawContext.b().q()
                drawContext.a(previousSize)
            }
        } finally {
            // The y part is negated zero, matching the zero y of the first offset call.
            it.S0().a.g(-offsetX, -0.0F)
        }

        it.S0().a.g(offsetX, offsetY)
        try {
            // radius reaches only this block, through jh.r_2.c(0, radius). DashPathEffect with
            // intervals 10 and 5 and phase 0 alternates 10-unit dashes and 5-unit gaps.
            e_2.k0(
                it,
                color,
                0L,
                jh.r_2.c(0.0F, radius),
                1.5F,
                p0_2(DashPathEffect(floatArrayOf(10.0F, 5.0F), 0.0F)),
                464
            )
        } finally {
            it.S0().a.g(-offsetX, -offsetY)
        }
    }
}
