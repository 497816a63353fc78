/*
 * Drops the head of the shared queue, and throws if the queue is empty.
 */
package app.taldezo

class RemoveFirstMessageAction(private val queue: MessageQueue) : () -> Unit {
        override fun invoke() {
                queue.messages.removeAt(0)
        }
}
