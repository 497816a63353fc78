/*
 * A Robolectric test of logging in from the landing screen. It follows each started Intent by
 * hand, building the next activity from it, and lets the login WebView complete the page flow
 * against StubBackend. Afterwards it checks the stored tokens and the device registration held by
 * the backend. It also checks that building MainActivity leads to an energy product in local
 * storage.
 */
package nl.fennotec.app

import android.webkit.WebView
import app.home.HomeApi
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.data.product.storage.ProductLocalStorage
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.TokenStorage

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server get() = StubBackend.server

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
    fun loginFromLandingStoresSessionAndOpensMain() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.clickText(landing.getString(R.string.landing_button_login))
        // peek waits without consuming, so the nextStartedActivity call below still returns the
        // login intent.
        idleMainUntil { shadowOf(landing).peekNextStartedActivity() != null }
        val loginIntent = shadowOf(landing).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        // The WebView goes through the login pages; the test then waits for LoginActivity to start
        // the next screen.
        login.findViewById<WebView>(R.id.web_view)!!.followLoginPage()
        idleMainUntil { shadowOf(login).peekNextStartedActivity() != null }

        val mainIntent = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        val tokens = GlobalContext.get().get<TokenStorage>()
        assertNotNull(tokens.accessToken)
        // Both tokens must be stored once the login has started MainActivity.
        assertNotNull(tokens.refreshToken)
        // this device is registered for the customer's notifications
        val contactPerson = runBlocking { GlobalContext.get().get<HomeApi>().getContactPerson() }
        // Exactly one device id, so registering twice in the same login would fail this.
        assertEquals(1, contactPerson.deviceIds?.size)

        // the main screen starts with the customer's energy contracts, fetched from the backend
        Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        val products = GlobalContext.get().get<ProductLocalStorage>()
        // The product fetch happens only after MainActivity is built from the login's intent; the
        // test ends once an energy product is stored.
        idleMainUntil { products.hasProduct(ProductType.Energy) }
    }
}
