package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A wide image, scrolled horizontally to foregroundScale of its width (0.0 is the left edge). */
@Composable
fun wideImage(foreground: String, foregroundScale: Double, modifier: Modifier = Modifier) =
    WideImage(modifier = modifier, imageUrl = foreground, scale = foregroundScale)
