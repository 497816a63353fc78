package functions

/** A function of no arguments, for Java classes that supply one value: Kotlin's `() -> R`. */
interface Function0<out R> : () -> R
