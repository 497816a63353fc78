/*
 * Holds the account data source handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.account;

import accountdata.AccountDataSource;

public final class AccountUpdater {
    public final AccountDataSource source;

    public AccountUpdater(AccountDataSource accountDataSource) {
        this.source = accountDataSource;
    }
}
