package nl.fennotec.app.generic.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.event.EventHolder

/**
 * Hands the events of this [EventHolder] to [eventsHandler] while the composable is shown and its
 * lifecycle owner is resumed; the handler is let go when the composable leaves.
 */
@Composable
fun <T : Any> EventHolder<T>.consumeAsLaunchedEffect(eventsHandler: T) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(this, lifecycleOwner) {
        val observer = observe(lifecycleOwner, eventsHandler)
        onDispose {
            observer.disconnectListener()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
