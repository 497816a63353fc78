/*
 * Holds a volatile value that is changed either directly or through a shared field updater, with
 * each write or successful swap reported to trace as a message lambda.
 */
package app.state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * TracedRef is like [java.util.concurrent.atomic.AtomicReference], but it has a [TraceSink] for
 * observing state changes on the field.
 *
 * @see TraceSink
 * @see TraceStates
 */
class TracedRef<T>(value: T, trace: TraceSink.NoopTraceSink) {

    val trace: TraceSink = trace

    @JvmField
    @Volatile
    var value: T = value

    /**
     * The swap is retried while the field still holds expected by identity. The method returns
     * false once the field holds anything else. Only a successful swap is logged.
     */
    fun compareAndSet(expected: T, update: T): Boolean {
        var success = false
        while (true) {
            if (VALUE_UPDATER.compareAndSet(this, expected, update)) {
                success = true
                break
            }
            if (VALUE_UPDATER[this] !== expected) {
                break
            }
        }
        if (success) {
            trace.log({ "CAS($expected, $update)" })
        }
        return success
    }

    /**
     * This is a plain volatile write with no comparison. It logs even when newValue equals the
     * current value.
     */
    fun setValue(newValue: T) {
        value = newValue
        trace.log { "set($newValue)" }
    }

    companion object {
        /**
         * The updater binds to the field named value by reflection, so that field must keep its
         * name and stay volatile, or class initialization fails.
         */
        @JvmField
        val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(TracedRef::class.java, Any::class.java, "value")
    }

    override fun toString() = value.toString()
}
