/*
 * Picks either the content or the loading indicator by one flag, centred in a box that carries the
 * modifier.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.fennotec.app.generic.compose.composable.LoadingIndicator

/**
 * Shows [content] once [contentReady] is true and the loading indicator until then; a screen that
 * handles its own loading states inside [content] passes true.
 */
@Composable
fun DebouncedLoadingContent(
    contentReady: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The two never show together. While contentReady is false, content is not composed at
        // all, so any state it remembered is lost.
        if (contentReady) content() else LoadingIndicator()
    }
}
