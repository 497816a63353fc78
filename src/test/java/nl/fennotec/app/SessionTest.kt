package nl.fennotec.app

import accountdata.AccountDataSource
import android.net.Uri
import android.webkit.WebView
import app.home.HomeApi
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.data.authorisation.AuthorisationCredentials
import nl.fennotec.app.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The session the login leaves: refused codes, expired tokens and refused refreshes. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val server get() = StubBackend.server
    private val koin get() = GlobalContext.get()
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
        webView.followRedirect(Uri.parse("$callback?code=not-issued"))

        val error = login.getString(R.string.login_error)
        idleMainUntil { error in login.shownTexts() }
        assertNull(tokens.accessToken)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        logInAtStubBackend()
        val before = tokens.accessToken
        server.expireAccessTokens()

        val contactPerson = koin.get<HomeApi>().getContactPerson()

        assertEquals(listOf("100200300"), contactPerson.customerNumbers)
        assertNotEquals(before, tokens.accessToken)
    }

    @Test
    fun refusedRefreshClearsTheSession() = runBlocking {
        logInAtStubBackend()
        server.revokeRefreshTokens()
        server.expireAccessTokens()

        val refused = runCatching { koin.get<HomeApi>().getContactPerson() }.exceptionOrNull()

        assertEquals(401, (refused as HttpException).code())
        assertNull(tokens.accessToken)
        assertNull(tokens.refreshToken)
        assertTrue(!koin.get<AccountDataSource>().isLoggedIn())
    }
}
