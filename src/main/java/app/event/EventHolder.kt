package app.event

import androidx.lifecycle.LifecycleOwner

class EventHolder<T : Any> : ListenerRegistry<T> {
    var value: T? = null
    val listeners = mutableListOf<(T) -> Unit>()
    val executor = MainThreadExecutor()

    /**
     * Each call adds a separate observer, and resume events for that owner reconnect this
     * listener.
     */
    override fun observe(lifecycleOwner: LifecycleOwner, listener: T): ListenerLifecycleObserver {
        @Suppress("UNCHECKED_CAST")
        val observer = ListenerLifecycleObserver(this as EventHolder<Any>, listener)
        lifecycleOwner.lifecycle.addObserver(observer)
        return observer
    }

    /** Runs [block] with the connected value, or queues it until a value is connected. */
    fun invokeWithValue(block: (T) -> Unit) = value
        ?.let { executor.execute { block(it) } }
        ?: executor.execute { listeners.add(block) }

    /** Hands [action] to the connected listener, or to the next one that connects. */
    fun post(action: (T) -> Any?) = invokeWithValue { action(it) }

    /** Runs [action] on the connected listener, or on the next one that connects. */
    fun dispatchEvent(action: T.() -> Unit) = invokeWithValue { it.action() }

    /** [post] under the name the energy insight's click handlers and the monthly amount screen queue their events by. */
    fun send(event: (T) -> Any?) = post(event)
}
