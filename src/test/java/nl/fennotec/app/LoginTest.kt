package nl.fennotec.app

import android.webkit.WebView
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import storage.TokenStorage

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startStubBackend()
    }

    @After
    fun tearDown() {
        resetAppProcess()
        server.stop()
    }

    @Test
    fun loginFromLandingStoresSessionAndOpensMain() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.clickText(landing.getString(R.string.landing_button_login))
        idleMainUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val loginIntent = shadowOf(landing).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.findViewById<WebView>(R.id.web_view)!!.followLoginPage()
        idleMainUntil { shadowOf(login).peekNextStartedActivity() != null }

        val mainIntent = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        val tokens = GlobalContext.get().get<TokenStorage>()
        assertNotNull(tokens.accessToken)
        assertNotNull(tokens.refreshToken)
    }
}
