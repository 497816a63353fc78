/*
 * Answers an OkHttp 401 by refreshing the access token with the stored refresh token, then
 * retrying the request with the new bearer token. A refresh happens only when the failed request
 * carried the token still in storage; otherwise another call has already replaced it, and the
 * request is just retried. Locking on tokenStorage makes refreshes run one at a time. If the
 * server can't be reached, the tokens stay and null is returned. Any other failure clears both
 * tokens, and returning null makes OkHttp give up.
 */
package nl.fennotec.app.data.authorisation.network.authenticator

import java.io.IOException
import kotlinx.coroutines.runBlocking
import logging.Logger
import nl.fennotec.app.domain.account.error.NotLoggedInException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import storage.TokenStorage
import token.TokenApi

@Suppress("UnderscoresInNumericLiterals")
class OAuthAuthenticator(
    private val tokenStorage: TokenStorage,
    private val tokenApi: TokenApi,
) : Authenticator {
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // A header of "Bearer null" becomes null, so it equals a missing stored token.
        val previousAuth = response.request.header("Authorization")?.replace("Bearer", "")?.trim().let { previous ->
            if (previous?.lowercase() == "null") {
                null
            } else {
                previous
            }
        }

        synchronized(tokenStorage) {
            // Aanname: een 401 met de huidige token = haal een nieuwe op
            if (previousAuth == tokenStorage.accessToken) {
                try {
                    // Without a refresh token this throws into the Throwable branch, which clears
                    // both tokens.
                    val refreshToken: String = tokenStorage.refreshToken ?: throw NotLoggedInException()
                    val token =
                        runBlocking {
                            tokenApi.refreshAccessToken(
                                refresh = refreshToken,
                                grantType = "refresh_token",
                                clientId = "mobile",
                                scope = "mobileApi+offline_access+openid+email+idsServiceExternal",
                            )
                        }

                    tokenStorage.saveAccessToken(token.accessToken)
                    tokenStorage.saveRefreshToken(token.refreshToken)
                } catch (e: IOException) {
                    // The login server could not be reached: the tokens stay for a later try
                    Logger.logError(e, "Failed to refresh auth token")
                    return null
                } catch (e: Throwable) {
                    tokenStorage.saveRefreshToken(null)
                    tokenStorage.saveAccessToken(null)
                    Logger.logError(e, "Failed to refresh auth token")

                    // Werkt het herstellen niet, annuleren
                    return null
                }
            }
        }

        // Reached when the refresh succeeded or a parallel call already refreshed; the stored
        // token is read after the lock is released.
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${tokenStorage.accessToken}")
            .build()
    }
}
