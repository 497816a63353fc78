/*
 * Ties a listener to a lifecycle: resume makes it the holder's value and runs queued blocks, pause
 * clears it, destroy unregisters this observer.
 */
package app.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ListenerLifecycleObserver(
    private val holder: EventHolder<Any>,
    private val listener: Any,
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun connectListener() {
        // Set before the notifier is queued, so calls made from now on run directly instead of
        // queueing.
        holder.value = listener
        val notifier = ListenerNotifier(holder, listener)
        holder.executor.execute(notifier)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disconnectListener() {
        holder.value = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed(source: LifecycleOwner) {
        source.lifecycle.removeObserver(this)
    }
}
