/*
 * Holds only the Handler callback, which is given a Publisher to pull the dependency from.
 */
package deferred

/** A dependency that may become available later; its [Handler] is told once it is, through a [Publisher]. */
interface Deferred {
    fun interface Handler {
        fun registerSubscriber(publisher: Publisher)
    }
}
