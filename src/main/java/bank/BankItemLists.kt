package bank

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** These items as the immutable list that Compose models hold (the monthly amount steps). */
fun <T> Iterable<T>.toBankItemList(): ImmutableList<T> = toImmutableList()

/** An immutable list of Compose model items as compiled code passes it, its element type erased. */
typealias BankItemList = ImmutableList<*>
