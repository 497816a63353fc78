/*
 * Declares the login session contract: flows of the login state and of the token, and a two-step
 * login in which a request is built first and then passed back to performLogin together with the
 * authorization code that login returned.
 */
package accountdata

import kotlinx.coroutines.flow.Flow
import login.LoginRequest

/**
 * The user's session with the identity server: the OAuth (PKCE) login and the stored tokens.
 */
interface AccountDataSource {
    fun observeUserLoggedIn(): Flow<Boolean>

    fun observeAuthToken(): Flow<String?>

    fun logout()

    fun isLoggedIn(): Boolean

    fun createLoginRequest(): LoginRequest

    fun createRegistrationRequest(token: String, email: String): LoginRequest

    /**
     * Exchanges the authorization code of a finished login for tokens and stores them.
     */
    suspend fun performLogin(request: LoginRequest, authCode: String)
}
