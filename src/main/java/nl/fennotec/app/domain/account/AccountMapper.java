package nl.fennotec.app.domain.account;

import accountdata.AccountDataSource;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the AccountDataSource that account mapping reads from.
 */
public final class AccountMapper {
    public final AccountDataSource source;

    public AccountMapper(AccountDataSource accountDataSource) {
        this.source = accountDataSource;
    }

    /**
     * The signed-in user's access token, which identifies their accounts to the services they
     * are handed to (null when logged out).
     */
    public final Flow<String> getAccountNumbers() {
        return source.observeAuthToken();
    }
}
