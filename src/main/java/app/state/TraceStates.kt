package app.state

/**
 * Factory for creating [TracedRef]. It uses the no-op trace sink [TraceSink.NoopTraceSink].
 *
 * @see TracedRef
 */
object TraceStates {

    /**
     * Create a [TracedRef] with the given [value].
     */
    @JvmStatic
    fun <T> create(value: T) = TracedRef(value, TraceSink.NoopTraceSink.instance)
}
