package app.random

/** Kotlin's Random drawing its values from the java.util.Random that a subclass supplies. */
typealias RandomProvider = JavaBackedRandom
