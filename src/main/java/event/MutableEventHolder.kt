/*
 * Queues screen actions as lambdas that the observing handler later runs with itself as argument.
 */
package event

import app.event.EventStateFlow

/**
 * One-off actions for a screen's handler of type [T] (its navigation, dialogs and permission
 * requests): each posted action runs once on the handler that observes this holder.
 */
class MutableEventHolder<T : Any> {
    /**
     * Public so the screen can observe it.
     */
    val actions = EventStateFlow<(T) -> Unit>()

    /** Posts [action], to be run with the observing handler. */
    fun invokeWithValue(action: (T) -> Unit) = actions.post(action)
}
