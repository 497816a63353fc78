// Stand-in for an obfuscated kotlin.collections facade (kotlin.collections.s_2): U(items) is
// Iterable.toList(), f0 and d0 Iterable.minOrNull() and maxOrNull(), handing on to the real stdlib
// functions.
package kotlin.collections

object s_2 {
    @JvmStatic
    fun <T> U(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T : Comparable<T>> f0(items: Iterable<T>): T? = items.minOrNull()

    @JvmStatic
    fun <T : Comparable<T>> d0(items: Iterable<T>): T? = items.maxOrNull()
}
