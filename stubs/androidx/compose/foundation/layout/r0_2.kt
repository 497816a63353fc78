// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.foundation.layout:
// the size modifiers as the app's compiled (lowered) Compose code calls them.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object r0_2 {
    /** Modifier.fillMaxSize(), as the compiled code reads it from a static field. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxSize(). */
    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Modifier.fillMaxWidth(). */
    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
