// Stand-in for an obfuscated Compose shape factory (package s): a(size) is
// androidx.compose.foundation.shape.RoundedCornerShape(size), handing on to the real function.
package s

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    @JvmStatic
    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
