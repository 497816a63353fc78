package bank

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** These items as the immutable list that Compose models hold (the monthly amount steps). */
fun <T> Iterable<T>.toBankItemList(): ImmutableList<T> = toImmutableList()
