// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation: the
// background modifier as the app's compiled (lowered) Compose code calls it (colours as packed values).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object c_2 {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
