package compose

/** An action of three arguments that answers a value. */
typealias ComposableAction3<P1, P2, P3, R> = (P1, P2, P3) -> R
