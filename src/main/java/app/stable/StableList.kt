package app.stable

import app.content.bank.toBankItemList
import collections.persistent.BankItemList

/** These items as an immutable list, which Compose can treat as stable. */
fun <T> Iterable<T>.toStableList(): BankItemList<T> = toBankItemList()
