/*
 * Runs every queued block with the listener, then empties the holder's queue.
 */
package app.event

class ListenerNotifier<T : Any>(
    private val holder: EventHolder<T>,
    private val listener: T,
) : Runnable {
    override fun run() {
        holder.listeners.forEach { it(listener) }
        holder.listeners.clear()
    }
}
