// Stand-in for the minified name of foundation's Background file class (Modifier.background), as the
// app's compiled code calls it: the default mask first, then the modifier, the brush and the shape.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

object f_2 {
    /** Modifier.background(brush, shape) at full alpha. */
    @JvmStatic
    fun a(@Suppress("UNUSED_PARAMETER") defaults: Int, modifier: Modifier, brush: Brush, shape: Shape): Modifier =
        modifier.background(brush, shape)
}
