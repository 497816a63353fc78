package app.data

/** The immutable list (kotlinx) under the name the contract list's models use. */
typealias BankItemList<E> = kotlinx.collections.immutable.ImmutableList<E>
