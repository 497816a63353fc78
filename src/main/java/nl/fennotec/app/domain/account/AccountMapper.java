package nl.fennotec.app.domain.account;

import accountdata.AccountDataSource;

/**
 * Holds the AccountDataSource that account mapping reads from.
 */
public final class AccountMapper {
    public final AccountDataSource source;

    public AccountMapper(AccountDataSource accountDataSource) {
        this.source = accountDataSource;
    }
}
