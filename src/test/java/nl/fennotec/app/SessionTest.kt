/*
 * Checks how the login session reacts when StubBackend refuses a code or expires or revokes
 * tokens. The tests use the same Koin-provided HomeApi, TokenStorage and OAuthAuthenticator as the
 * app. Apart from the refused-code case, each test logs in first, changes the server's token state
 * and then makes one real call, asserting on the stored tokens afterwards. StubBackend runs for
 * the whole class, and tearDown resets the app process.
 */
package nl.fennotec.app

import accountdata.AccountDataSource
import android.net.Uri
import android.webkit.WebView
import app.home.HomeApi
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.data.authorisation.AuthorisationCredentials
import nl.fennotec.app.data.authorisation.network.authenticator.OAuthAuthenticator
import nl.fennotec.app.login.LoginActivity
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import storage.TokenStorage

/** The session the login leaves: refused codes, expired tokens, refused and unreachable refreshes. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val server get() = StubBackend.server
    private val koin get() = GlobalContext.get()
    /**
     * Resolved on each use, so reads always go to the current graph's storage.
     */
    private val tokens get() = koin.get<TokenStorage>()

    @After
    fun tearDown() {
        resetAppProcess()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun refusedCodeShowsTheLoginError() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val webView = login.findViewById<WebView>(R.id.web_view)!!
        val callback = koin.get<AuthorisationCredentials>().authToken
        // The WebView is sent to the app's redirect URI with a code the backend never issued, as
        // the login page's redirect would do.
        webView.followRedirect(Uri.parse("$callback?code=not-issued"))

        val error = login.getString(R.string.login_error)
        // idleMainUntil runs the main looper until the error text shows.
        idleMainUntil { error in login.shownTexts() }
        assertNull(tokens.accessToken)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        logInAtStubBackend()
        val before = tokens.accessToken
        // The next call with the stored token gets a 401.
        server.expireAccessTokens()

        // Real data comes back, so the authenticator refreshed the token and retried the call.
        val contactPerson = koin.get<HomeApi>().getContactPerson()

        assertEquals(listOf("100200300"), contactPerson.customerNumbers)
        // The refreshed access token replaced the old one.
        assertNotEquals(before, tokens.accessToken)
    }

    @Test
    fun refusedRefreshClearsTheSession() = runBlocking {
        logInAtStubBackend()
        // The refresh token is revoked before the expiry, so the refresh after the 401 is refused
        // as well.
        server.revokeRefreshTokens()
        server.expireAccessTokens()

        // runCatching keeps the exception; the call's 401 surfaces as retrofit's HttpException.
        val refused = runCatching { koin.get<HomeApi>().getContactPerson() }.exceptionOrNull()

        assertEquals(401, (refused as HttpException).code())
        assertNull(tokens.accessToken)
        assertNull(tokens.refreshToken)
        assertTrue(!koin.get<AccountDataSource>().isLoggedIn())
    }

    @Test
    fun refreshThatCannotReachTheLoginServerKeepsTheSession() {
        logInAtStubBackend()
        val token = tokens.accessToken
        // A 401 built by hand that carries the current token in Authorization, as a refused call
        // would; authenticate gets it directly.
        val refused = Response.Builder()
            .request(Request.Builder().url(server.baseUrl()).header("Authorization", "Bearer $token").build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // the stand-in's login server is down for the refresh
        StubBackend.stop()
        try {
            // null means no retried request, because the refresh could not reach the server.
            assertNull(koin.get<OAuthAuthenticator>().authenticate(null, refused))
        } finally {
            // finally restarts the server even if the assertion fails, so later tests still have
            // it.
            StubBackend.start()
        }
        // An unreachable refresh leaves both tokens in place, so the user stays logged in.
        assertEquals(token, tokens.accessToken)
        assertNotNull(tokens.refreshToken)
    }
}
