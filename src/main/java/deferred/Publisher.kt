/*
 * A fun interface: any lambda that returns the value, possibly null, will do.
 */
package deferred

/** Hands out the dependency a [Deferred.Handler] waited for. */
fun interface Publisher {
    fun get(): Any?
}
