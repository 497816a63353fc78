package app.event

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only side of an [EventStateFlow]: collectors get the latest [Event] (or null before the
 * first post) and consume it, so each posted value is handled once.
 */
class EventChannelFlow<T : Any>(
    source: EventStateFlow<T>,
) : StateFlow<Event<T>?> by source
