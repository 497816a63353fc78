package events

import app.event.Event
import app.event.EventStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The read-only view of an [EventStateFlow], for a screen to consume the events it posts. */
class ReadOnlyEventFlow<T : Any>(
    source: EventStateFlow<T>,
) : StateFlow<Event<T>?> by source
