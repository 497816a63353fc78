package app.event

import androidx.lifecycle.LifecycleOwner

/**
 * Something a screen registers a listener with for the duration of its lifecycle.
 */
interface ListenerRegistry<T : Any> {
    /** Connects [listener] while [lifecycleOwner] is resumed; the returned observer does the work. */
    fun observe(lifecycleOwner: LifecycleOwner, listener: T): ListenerLifecycleObserver
}
