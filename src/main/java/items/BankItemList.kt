package items

/** A list of items of any kind, as the tariffs' lowered day selector holds its days and separators. */
typealias BankItemList = collections.persistent.BankItemList<*>
