/*
 * Runs an authorization-code login with a PKCE verifier and keeps the resulting tokens in
 * TokenStorage. createLoginRequest or createRegistrationRequest makes a random verifier and an
 * authorize URL that carries its SHA-256 challenge. The same LoginRequest must later be passed to
 * performLogin along with the code the server returned, so the matching verifier is sent. Login
 * state is read only from the stored tokens, and logout clears them.
 */
package nl.fennotec.app.data.authorisation

import android.util.Base64
import app.config.Backend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import login.LoginRequest
import repository.AuthorizationRepository
import storage.TokenStorage
import token.TokenApi
import java.security.MessageDigest

@Suppress("UnderscoresInNumericLiterals")
class IdentityServerAuthorizationRepository(
    private val stateSource: AuthorisationCredentials,
    private val randomHolder: SecureRandomHolder,
    private val tokenApi: TokenApi,
    private val tokenStorage: TokenStorage,
) : AuthorizationRepository {
    /**
     * Emits false for a null or blank token, so an empty stored value counts as logged out here.
     */
    override fun observeUserLoggedIn(): Flow<Boolean> = observeAuthToken().map { it.isNullOrBlank().not() }

    override fun observeAuthToken(): Flow<String?> = tokenStorage.observeAuthToken()

    override fun logout() {
        tokenStorage.clear()
    }

    override fun isLoggedIn(): Boolean {
        return tokenStorage.accessToken != null
    }

    override fun createLoginRequest(): LoginRequest {
        // 32 random bytes from the shared SecureRandom become the verifier, and LoginRequest keeps
        // it for performLogin.
        val verifierBytes = ByteArray(32)
        randomHolder.secureRandom.value.nextBytes(verifierBytes)
        val code = Base64.encodeToString(verifierBytes, 11)
        return LoginRequest(buildAuthorizeUrl(code), code)
    }

    override fun createRegistrationRequest(token: String, email: String): LoginRequest {
        val verifierBytes = ByteArray(32)
        randomHolder.secureRandom.value.nextBytes(verifierBytes)
        val code = Base64.encodeToString(verifierBytes, 11)
        // The token and email are appended as extra query parameters after the code challenge.
        return LoginRequest(buildAuthorizeUrl(code) + "&token=$token&email=$email", code)
    }

    override suspend fun performLogin(
        request: LoginRequest,
        authCode: String,
    ) {
        val verifier = request.verifierCode
        val authToken = stateSource.authToken
        val response = tokenApi.requestAccessToken(
            code = authCode,
            verifier = verifier,
            state = authToken,
            clientId = "mobile",
            grantType = "authorization_code",
        )
        // Tokens are saved only after requestAccessToken returns; if it throws, storage is left
        // unchanged.
        tokenStorage.saveAccessToken(response.accessToken)
        tokenStorage.saveRefreshToken(response.refreshToken)
    }

    private fun buildAuthorizeUrl(verifierCode: String): String {
        val authToken = stateSource.authToken
        val authenticationUrl =
            Backend.url("https://accounts.provider.example/connect/authorize?label=ExampleLabel&response_type=code&client_id=mobile&scope=mobileApi+offline_access+openid+email+idsServiceExternal&code_challenge_method=S256&redirect_uri=$authToken")
        val digest = MessageDigest.getInstance("SHA-256")
        val hash =
            digest.digest(verifierCode.toByteArray())
        // The challenge is the SHA-256 of the verifier string, in URL-safe Base64 with no padding
        // or line wrapping, matching code_challenge_method=S256 in the URL.
        val challenge = Base64.encodeToString(hash, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
        return "$authenticationUrl&code_challenge=$challenge"
    }
}
