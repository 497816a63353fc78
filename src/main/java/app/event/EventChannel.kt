package app.event

/** The writable side of a single-use event stream, under the name the view models use. */
typealias EventChannel<T> = EventStateFlow<T>
