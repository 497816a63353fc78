// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.pager:
// the clip modifier as the app's compiled (lowered) Compose code calls it.
package androidx.compose.foundation.pager

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object r_2 {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
