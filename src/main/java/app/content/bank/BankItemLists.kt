package app.content.bank

import collections.persistent.a_2

/** The immutable list the content sections hold; the same as collections.BankItemList. */
typealias BankItemList<E> = collections.persistent.BankItemList<E>

/** These items as a [BankItemList]: the receiver itself when it already is one, else a copy. */
fun <T> Iterable<T>.toBankItemList(): BankItemList<T> = a_2.b(this)
