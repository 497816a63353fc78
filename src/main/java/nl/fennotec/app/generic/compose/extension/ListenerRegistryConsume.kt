/*
 * Keeps an event handler connected to a registry for as long as the calling coroutine runs, by
 * suspending until that coroutine is cancelled.
 */
package nl.fennotec.app.generic.compose.extension

import androidx.lifecycle.LifecycleOwner
import app.event.ListenerRegistry
import kotlinx.coroutines.awaitCancellation

/**
 * Connects [eventsHandler] to this registry for [lifecycleOwner] until the calling coroutine is
 * cancelled, then disconnects it again.
 */
internal suspend fun <T : Any> ListenerRegistry<T>.consume(lifecycleOwner: LifecycleOwner, eventsHandler: T) {
    val observer = observe(lifecycleOwner, eventsHandler)
    try {
        // awaitCancellation never returns normally, so the finally block runs only when the
        // coroutine is cancelled.
        awaitCancellation()
    } finally {
        lifecycleOwner.lifecycle.removeObserver(observer)
        observer.disconnectListener()
    }
}
