/*
 * Binds an event holder's observer to a composable's lifetime: a DisposableEffect registers it
 * with the current lifecycle owner and undoes both links on disposal.
 */
package nl.fennotec.app.generic.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.event.EventHolder

/**
 * Hands the events of this [EventHolder] to [navigator] while the composable is shown and its
 * lifecycle owner is resumed; the handler is let go when the composable leaves.
 */
@Composable
fun <T : Any> EventHolder<T>.consumeAsLaunchedEffect(navigator: T) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the holder and the owner only: a new navigator with the same holder keeps the old
    // observer.
    DisposableEffect(this, lifecycleOwner) {
        val observer = observe(lifecycleOwner, navigator)
        onDispose {
            observer.disconnectListener()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
