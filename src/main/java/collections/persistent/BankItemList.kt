/*
 * Provides a read-only list type whose SubList is a view over a source list. Reads shift the index
 * by offset, and the size is endIndex minus offset.
 */
package collections.persistent

import androidx.compose.foundation.gestures.snapping.j_2

interface BankItemList<out E> : List<E> {
    class SubList<E>(offset: Int, endIndex: Int, val source: BankItemList<E>) :
        kotlin.collections.b_2<E>(),
        BankItemList<E> {

        val offset: Int

        init {
            j_2.h(offset, endIndex, source.size)
            this.offset = offset
        }

        override val size: Int = endIndex - offset

        override fun get(index: Int): E {
            j_2.f(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            j_2.h(fromIndex, toIndex, size)
            // Nesting adds offsets rather than wrapping views: a view with offset 2 asked for
            // subList(1, 3) gives SubList(3, 5, source).
            return SubList(fromIndex + offset, offset + toIndex, source)
        }
    }
}
