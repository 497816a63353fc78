/*
 * Holds the account data source handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.account;

import accountdata.AccountDataSource;

public final class AccountLocalSource {
    public final AccountDataSource dataSource;

    public AccountLocalSource(AccountDataSource accountDataSource) {
        this.dataSource = accountDataSource;
    }
}
