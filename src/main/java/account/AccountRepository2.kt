package account

/** The account repository: the app's [accounts.AccountRepository2]. */
typealias AccountRepository2 = accounts.AccountRepository2
