/*
 * Holds the account data source handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.account;

import accountdata.AccountDataSource;

public final class AccountRemoteSource {
    public final AccountDataSource api;

    public AccountRemoteSource(AccountDataSource accountDataSource) {
        this.api = accountDataSource;
    }
}
