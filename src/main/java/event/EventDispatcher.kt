package event

/** A source of one-off events that a screen consumes while it is shown; the same registry as [EventSource]. */
typealias EventDispatcher<T> = app.event.ListenerRegistry<T>
