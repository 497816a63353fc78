/*
 * Watches the account's logged-in flow on a global coroutine and opens LoginActivity in a fresh
 * task when the state changes from logged in to logged out. start must be called to begin
 * observing. An error from the flow is logged and ends the collection.
 */
package nl.fennotec.app.login.state

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.m0_2
import logging.Logger
import nl.fennotec.app.domain.account.AccountUpdater
import nl.fennotec.app.login.LoginActivity

class LoggedInStateHandler(
    val context: Context,
    val accountComponent: AccountUpdater,
) {
    /**
     * Last value seen. It starts false, so a first emission of false opens no login screen.
     */
    var loggedIn = false

    fun start() {
        GlobalScope.launch(m0_2.b) {
            accountComponent.source
                .observeUserLoggedIn()
                .catch { exception ->
                    Logger.d(exception, "Observing logged in state encountered an error.")
                }.collectLatest { isLoggedIn ->
                    if (!isLoggedIn && loggedIn) {
                        // Only a true-to-false change reaches this point. For example, the
                        // emissions true, false open login once, while false, false never do.
                        Intent(context, LoginActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .also(context::startActivity)
                    }
                    loggedIn = isLoggedIn
                }
        }
    }
}
