/*
 * A thin wrapper over the analytics repository for one event.
 */
package nl.fennotec.app.presentation.login

import analytics.ConfigRepository

/** Reports the outcome of each login attempt to analytics. */
class LoginAnalytics(
    private val analytics: ConfigRepository,
) {
    /**
     * Sends the event "login" with one parameter, success, as the string "true" or "false".
     */
    fun trackLogin(loginSuccess: Boolean) {
        analytics.trackEvent(mapOf("success" to loginSuccess.toString()), "login")
    }
}
