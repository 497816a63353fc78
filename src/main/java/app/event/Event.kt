/*
 * Wraps data so it is handed out once: the first consume returns it and every later call returns
 * null.
 */
package app.event

import kotlinx.atomicfu.atomic

class Event<T : Any> (val data: T) {
    private val consumption = atomic(false)

    /**
     * getAndSet checks and marks in one atomic step, so concurrent callers cannot both get data.
     */
    fun consume(): T? = when (consumption.getAndSet(true)) {
        true -> null
        false -> data
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        data != (other as Event<*>).data -> false
        consumption.value != other.consumption.value -> false
        else -> true
    }

    override fun hashCode() = data.hashCode() * 31 + consumption.value.hashCode()

    override fun toString() = "Event(data=$data)"
}
