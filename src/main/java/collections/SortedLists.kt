package collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The elements in their natural order, as an immutable list. */
fun <T : Comparable<T>> Iterable<T>.toSortedList(): ImmutableList<T> = sorted().toImmutableList()
