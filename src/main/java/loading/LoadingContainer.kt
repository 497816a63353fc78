/*
 * Keeps content composed all the time and draws the indicator after it in the same centred box, so
 * the indicator lies on top.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.fennotec.app.generic.compose.composable.LoadingIndicator

/** [content], with the progress ring over it while [isLoading]. */
@Composable
fun LoadingContainer(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        content()
        // The content keeps its remembered state while loading, because it never leaves
        // composition.
        if (isLoading) LoadingIndicator()
    }
}
