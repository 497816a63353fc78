/*
 * Holds a version's numbers; for example, 1, 2, 3 prints as "1.2.3".
 */
package app.version

/**
 * A version given by its numbers in order (major, minor, patch, ...); an empty version has none.
 */
abstract class BinaryVersion(vararg numbers: Int) {

    val numbers: IntArray = numbers

    override fun toString(): String = numbers.joinToString(".")
}
