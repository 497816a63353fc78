/*
 * Runs a background synchronization of notification data, only when the session is logged in. Any
 * failure is logged instead of being left uncaught. start keeps no state, so each call hands a
 * fresh block to launchWith in the global scope.
 */
package nl.fennotec.app.notification

import com.jalsanix.utility.utils.android.extensions.launchWith
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import logging.Logger
import sync.NotificationSyncService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NotificationSynchronizer(
    private val syncService: NotificationSyncService,
) {

    private val exceptionHandler = ExceptionHandler()

    fun start() {
        GlobalScope.launchWith(exceptionHandler) {
            if (syncService.account.session.isLoggedIn()) {
                syncService.repository.synchronize()
            }
        }
    }

    /**
     * Being a context element keyed as CoroutineExceptionHandler lets it sit in the launch
     * context. There it receives the coroutine's uncaught failures and only logs them.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Logger.error(exception)
        }
    }
}
