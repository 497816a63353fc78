/*
 * Logs a user in, clears data before syncing, then enables notifications and synchronizes contact
 * persons concurrently; a failure in any step except notification setup runs the logout helper and
 * rethrows.
 */
package nl.fennotec.app.domain.account

import accounts.AccountRepository2
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import login.LoginRequest
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import notifications.NotificationSetup

class LoginUser(
    private val loginService: AccountRepository2,
    private val logoutHelper: AccountSyncer,
    private val contactPersonSynchronizer: SynchronizeContactPerson,
    private val notificationEnabler: NotificationSetup,
    private val dataCleaner: AccountRepositories,
) {

    suspend operator fun invoke(
        loginRequest: LoginRequest,
        loginCode: String,
    ) {
        // The scope makes a failure in either async child cancel its sibling and reach the catch
        // below.
        coroutineScope {
            try {
                loginService.performLogin(loginRequest, loginCode)
                // Runs only after performLogin returns and before either sync task starts.
                dataCleaner.clearBeforeSync()
                listOf(
                    async {
                        // Failing to enable notifications does not fail the login
                        try {
                            notificationEnabler.enableNotifications()
                        } catch (e: Throwable) {
                        }
                    },
                    async {
                        contactPersonSynchronizer()
                    },
                ).awaitAll()
            } catch (e: Throwable) {
                // Undo the login when any step fails
                logoutHelper()
                // Rethrowing lets the caller still see the original failure after the logout.
                throw e
            }
        }
    }
}
