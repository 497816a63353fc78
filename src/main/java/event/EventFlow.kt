package event

/** The read side of an [app.event.EventStateFlow]: its events, each handled once. */
typealias EventFlow<T> = app.event.EventChannelFlow<T>
