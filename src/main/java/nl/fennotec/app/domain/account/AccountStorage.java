package nl.fennotec.app.domain.account;

import accountdata.AccountRepository;

/**
 * Wraps an AccountRepository as the account store.
 */
public final class AccountStorage {
    public final AccountRepository store;

    public AccountStorage(AccountRepository accountRepository) {
        this.store = accountRepository;
    }
}
