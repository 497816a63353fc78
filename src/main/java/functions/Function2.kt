package functions

/** The two-argument function type that the module definitions implement. */
typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>
