/*
 * Wraps content in a Box. With withBackground false, the caller's modifier is used as given.
 * Otherwise the cultured colour resource is added as a background after it.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.fennotec.app.R

/** A screen's content area: on the screens' background colour when [withBackground]. */
@Composable
fun ScreenContainer(withBackground: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // background comes after the caller's modifier, so any padding in that modifier lies outside
    // the coloured area.
    Box(if (withBackground) modifier.background(colorResource(R.color.cultured)) else modifier) { content() }
}
