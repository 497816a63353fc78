/*
 * Carries the optional deeplink arguments that choose LoginViewModel's request type and its
 * navigation after login.
 */
package nl.fennotec.app.presentation.login

import nl.fennotec.app.presentation.deeplink.DeeplinkArgs

data class LoginArgs(
    val deeplinkArgs: DeeplinkArgs?
)
