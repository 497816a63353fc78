/*
 * Holds the profile repository handed to its constructor in a public final field.
 */
package nl.fennotec.app.domain.account;

import profile.ProfileRepository;

public final class AccountStorage {
    public final ProfileRepository store;

    public AccountStorage(ProfileRepository accountRepository) {
        this.store = accountRepository;
    }
}
