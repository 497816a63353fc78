package common

/** The error of a loadable value that carries no detail. */
typealias Empty = Unit
