// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.layout:
// the aspect ratio modifier as the app's compiled (lowered) Compose code calls it.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object h0_2 {
    /** Modifier.aspectRatio(ratio), width over height. */
    @JvmStatic
    fun a(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
