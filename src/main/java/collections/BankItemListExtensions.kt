package collections

import app.content.bank.toBankItemList as asBankItemList

/** These items as a [BankItemList], as app.content.bank's toBankItemList makes it. */
fun <T> Iterable<T>.toBankItemList(): BankItemList<T> = asBankItemList()
