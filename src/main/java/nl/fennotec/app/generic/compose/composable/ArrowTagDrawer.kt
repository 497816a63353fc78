/*
 * Invoked with a scope, it calls scope.y1(), then builds a path from values read through scope.c()
 * and the three size fields, and passes the path and color to b0.e_2.Q0.
 */
package nl.fennotec.app.generic.compose.composable

/**
 * Draws the content, then a small pointer shape below its bottom edge near the right side.
 */
class ArrowTagDrawer(
    val tipWidth: Float,
    val tipHeight: Float,
    val cornerRadius: Float,
    val color: Long,
) : (b0.c_2) -> Unit {
    override fun invoke(scope: b0.c_2) {
        scope.y1()
        val w = a0.g_2.d(scope.c())
        val h = a0.g_2.b(scope.c())
        val tw = scope.M0(tipWidth)
        val th = scope.M0(tipHeight)
        val r = scope.M0(cornerRadius)

        // With w=100 and tw=10, bodyRight is 80, so the tip spans x 80 to 90, one tip width in
        // from w. Both cx and tipMidX reduce to bodyRight + tw/2, which is 85.
        val bodyRight = w - tw * 2f
        val cx = (bodyRight + tw) - (tw / 2f)
        val tipMidX = (tw / 2f) + bodyRight
        val tipBottom = th - r + h

        val path = androidx.compose.ui.graphics.r0_2.a().apply {
            m(bodyRight, h)
            s(bodyRight + tw, h)
            s(cx + r, tipBottom)
            m(bodyRight, h)
            s(tipMidX - r, tipBottom)
            f(tipMidX, h + th, cx + r, tipBottom)
        }
        b0.e_2.Q0(
            scope,
            path,
            color,
        )
        path.close()
    }
}
