package lists

/** The immutable list the dashboards hold: the app's [collections.persistent.BankItemList]. */
typealias BankItemList<E> = collections.persistent.BankItemList<E>
