package functions

/**
 * The two-argument function type that the module definitions implement: Kotlin's
 * `(P1, P2) -> R`, as an interface that the Java classes implementing it can also see.
 */
interface Function2<in P1, in P2, out R> : kotlin.Function2<P1, P2, R>
