// Stand-in for an obfuscated class the app's minifier placed in package m0 (Compose UI's
// resources): colorResource as the app's compiled (lowered) Compose code calls it.
package m0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object b_2 {
    /** colorResource(id): the resource colour as a packed Compose colour value. */
    @JvmStatic
    fun a(id: Int, composer: Composer): Long = resources.ColorResources.color(id, composer)

    /** colorResource(id) as the app's source composables call it. */
    @Composable
    fun a(id: Int): Color = colorResource(id)
}
