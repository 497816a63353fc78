package sync

import accountdata.AccountDataSource
import notification.NotificationRepository

/**
 * What the notification sync needs: the user's session, and the device registration to sync.
 */
class NotificationSyncService(
    val account: Account,
    val repository: NotificationRepository,
) {
    /** The account side of the sync: registration only happens for a logged-in session. */
    class Account(val session: AccountDataSource)
}
