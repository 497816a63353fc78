// Stand-in for an obfuscated kotlin.collections facade (kotlin.collections.s_2): U(items) is
// Iterable.toList(), handing on to the real stdlib function.
package kotlin.collections

object s_2 {
    @JvmStatic
    fun <T> U(items: Iterable<T>): List<T> = items.toList()
}
