/*
 * Reads LocalContext straight from a given Composer and wraps that context's resource colour in a
 * Compose Color, for callers that hold an explicit composer.
 */
package res

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The app's colour resources as Compose colours, as its compiled (lowered) composables read them with their composer. */
object ColorResolver {
    /**
     * consume is internal Compose API, hence the opt-in.
     */
    @OptIn(InternalComposeApi::class)
    fun colorOf(@ColorRes id: Int, composer: Composer): Color = Color(composer.consume(LocalContext).getColor(id))
}
