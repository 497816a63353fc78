// Stand-in for minified kotlinx.collections.immutable builders: hands on to the real library.
package cl

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

object a_2 {
    /** persistentListOf(elements). */
    @JvmStatic
    fun <E> a(vararg elements: E): b_2<E> = persistentListOf(*elements)

    /** toImmutableList(). */
    @JvmStatic
    fun <E> b(elements: Iterable<E>): b_2<E> = elements.toImmutableList()
}
