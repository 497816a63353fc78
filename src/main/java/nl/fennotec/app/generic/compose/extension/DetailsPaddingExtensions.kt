package nl.fennotec.app.generic.compose.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Paddings as the All-in-1 details screens name them.

/** The same padding above and below. */
fun Modifier.paddingVertical(vertical: Dp): Modifier = this.padding(vertical = vertical)

/** Space above the content, as a margin. */
fun Modifier.margin(top: Dp): Modifier = this.padding(top = top)

/** Space above a screen's content. */
fun Modifier.contentPadding(top: Dp): Modifier = this.padding(top = top)

/** The same padding left and right, and the same above and below. */
fun Modifier.symmetricPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    this.padding(horizontal = horizontal, vertical = vertical)
