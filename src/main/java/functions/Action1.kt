/*
 * Single-method interface, so Kotlin lambdas can implement it through SAM conversion.
 */
package functions

/** A function of one value, for Java classes that map one argument to a result. */
fun interface Action1<in T, out R> {
    fun invoke(value: T): R
}
