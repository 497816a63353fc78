/*
 * Holds an account data source and the grouped account repositories; the constructor takes the
 * source first and the repositories second.
 */
package nl.fennotec.app.domain.account;

import accountdata.AccountDataSource;

public final class AccountSyncer {
    public final AccountRepositories accountStorage;
    public final AccountDataSource source;

    public AccountSyncer(AccountDataSource accountDataSource, AccountRepositories accountRepositories) {
        this.source = accountDataSource;
        this.accountStorage = accountRepositories;
    }
}
