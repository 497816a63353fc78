package collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The [labels] as an immutable list, in their order. */
fun <E> buildLabels(labels: List<E>): ImmutableList<E> = labels.toImmutableList()
