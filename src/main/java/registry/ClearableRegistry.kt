package registry

/** The registry of the app's in-memory stores: the app's [clearable.ClearableRegistry]. */
typealias ClearableRegistry = clearable.ClearableRegistry
