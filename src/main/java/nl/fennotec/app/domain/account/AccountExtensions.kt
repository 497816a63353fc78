/*
 * Extension helpers for account state: checking the login, clearing synced data, and logging out
 * in a fixed order of push unregistration, data clearing and token removal.
 */
package nl.fennotec.app.domain.account

/**
 * True while the identity server tokens of a login are stored.
 */
val AccountRemoteSource.isAuthenticated: Boolean
    get() = api.isLoggedIn()

/**
 * Drops the data synchronized for an earlier session, so a new login syncs into empty storage.
 */
fun AccountRepositories.clearBeforeSync() {
    syncRepository.clear()
}

/**
 * Logs the user out: unregisters this device for push notifications, drops the synchronized data
 * and then the tokens. A failing unregistration (e.g. offline) does not stop the logout.
 */
suspend operator fun AccountSyncer.invoke() {
    try {
        accountStorage.walletRepository.disableNotifications()
    } catch (e: Exception) {
        // Cancellation is rethrown, so a cancelled coroutine still stops here; any other failure
        // is swallowed.
        if (e is kotlinx.coroutines.CancellationException) throw e
    }
    // Runs only after the unregistration attempt and before the tokens go, with source.logout as
    // the last step.
    accountStorage.clearBeforeSync()
    source.logout()
}

/** The logout as the More tab's view model names it: [invoke]. */
suspend fun AccountSyncer.logout() = invoke()
