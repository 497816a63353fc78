package collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** These spans as the immutable list that a spannable text takes (the personal advice screen's). */
fun <E> List<E>.toSpanList(): ImmutableList<E> = toImmutableList()
