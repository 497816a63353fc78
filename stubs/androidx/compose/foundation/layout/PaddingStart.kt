// Stand-in for the minified name `j` of Compose's padding(start) extension, as the app's settings
// code imports it (androidx.compose.foundation.layout.j); hands on to Modifier.padding.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Modifier.padding(start = [start]). */
fun Modifier.j(start: Dp): Modifier = padding(start = start)
