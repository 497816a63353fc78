package app.event

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow of single-use events, so each posted value is handled once even when collected
 * again.
 */
class EventStateFlow<T : Any> private constructor(
    private val stateFlow: MutableStateFlow<Event<T>?>,
) : MutableStateFlow<Event<T>?> by stateFlow {
    constructor() : this(MutableStateFlow(null))

    /**
     * A new Event is created on every post, so posting equal data again still emits.
     */
    fun post(value: T) {
        stateFlow.value = Event(value)
    }

    /** The read side of this flow, for the screen that handles its events. */
    fun asEventFlow() = EventChannelFlow(this)

    /** [asEventFlow] under the name the invoice list reads it by. */
    fun asFlow() = asEventFlow()

    /** [post] under the name the usage details' click handlers send their events by. */
    fun send(data: T) = post(data)
}
