/*
 * Groups the profile, notification and account sync repositories so they can be passed around as
 * one constructor argument.
 */
package nl.fennotec.app.domain.account;

import accountdata.AccountSyncRepository;
import notification.NotificationRepository;
import profile.ProfileRepository;

public final class AccountRepositories {
    public final ProfileRepository profileRepository;
    /**
     * Holds the notification repository passed as the constructor's second argument.
     */
    public final NotificationRepository walletRepository;
    public final AccountSyncRepository syncRepository;

    public AccountRepositories(ProfileRepository profileRepository, NotificationRepository notificationRepository, AccountSyncRepository accountSyncRepository) {
        this.profileRepository = profileRepository;
        this.walletRepository = notificationRepository;
        this.syncRepository = accountSyncRepository;
    }
}
