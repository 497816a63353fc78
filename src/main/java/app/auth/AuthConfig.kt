/*
 * Builds both login redirect URIs from the package name used as the URL scheme; they share the
 * login host and differ only in path.
 */
package app.auth

import android.content.Context
import nl.fennotec.app.data.authorisation.AuthorisationCredentials

/**
 * The login's redirect addresses, in this app's own URL scheme so they never leave the device:
 * the identity server sends the browser to [getAuthToken] with the authorization code when the
 * login succeeds, and to [getRefreshToken] when the user leaves the login flow. The login web
 * view catches both by prefix.
 */
class AuthConfig(context: Context) : AuthorisationCredentials {
    private val scheme = context.packageName

    /** Redirect URI of a finished login; also sent as redirect_uri to the authorize and token calls. */
    override fun getAuthToken(): String = "$scheme://login/callback"

    /** Where the login pages go when the user cancels. */
    override fun getRefreshToken(): String = "$scheme://login/cancel"
}
