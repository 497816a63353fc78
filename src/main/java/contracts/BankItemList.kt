package contracts

/** The contracts of a contract list, as the internet details' contracts card holds them. */
typealias BankItemList = kotlinx.collections.immutable.ImmutableList<Contract>
