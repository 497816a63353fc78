// Stand-in for an obfuscated class the app's minifier placed in coil.compose: Coil's AsyncImage as
// the app's compiled (lowered) Compose code calls it; its JVM name is mangled, so it is called
// through LoweredCalls.
package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object e_2 {
    /** AsyncImage(model, contentDescription, modifier, contentScale) with the app's singleton image loader. */
    @JvmStatic
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        LoweredCalls.compose(composer) {
            AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
        }
}
