// Stand-in bridge for the obfuscated name (IconKt.a) of material's Icon(painter, ...) as the
// app's compiled (lowered) Compose code calls it; the JVM name of Icon is mangled (Color tint), so
// it is called through LoweredCalls.
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object IconLowered {
    /** Icon(painter, contentDescription, modifier, tint); bit 4 / 8 of [defaults]: modifier / tint at their defaults. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) {
        val iconModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        // Drops the changed flags, which Compose's own Icon uses to decide skipping; the lambda
        // here runs with flags 0.
        LoweredCalls.compose(composer) {
            if (defaults and 8 != 0) {
                Icon(painter, contentDescription, iconModifier)
            } else {
                Icon(painter, contentDescription, iconModifier, Color(tint.toULong()))
            }
        }
    }
}
