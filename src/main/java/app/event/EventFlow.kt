package app.event

/** The read-only side of a single-use event stream, under the name the view models use. */
typealias EventFlow<T> = EventChannelFlow<T>
