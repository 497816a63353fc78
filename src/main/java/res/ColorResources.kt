/*
 * Forwards to Compose's colorResource, so it can only be called from a composable.
 */
package res

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's colour resources as Compose colours. */
object ColorResources {
    @Composable
    fun colorResource(@ColorRes id: Int): Color = androidx.compose.ui.res.colorResource(id)
}
