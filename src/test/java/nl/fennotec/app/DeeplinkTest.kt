/*
 * Opens links through DeeplinkLandingActivity against StubBackend, then checks which activities it
 * starts and the DeeplinkArgs they carry. openLink idles the main looper until the landing screen
 * has queued a start, then drains every started intent. Tests that need a session call
 * logInAtStubBackend first. One test then drives LoginActivity further: its WebView loads no pages
 * under Robolectric, so followLoginPage replays the login server's redirect into the WebView's
 * client. resetAppProcess after each test stops Koin and clears the other process-wide state.
 */
package nl.fennotec.app

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.fennotec.app.deeplink.DeeplinkLandingActivity
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.ProductIdentifier
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.main.MainDeeplinkDestination
import nl.fennotec.app.presentation.deeplink.DeeplinkArgs
import nl.fennotec.app.presentation.deeplink.DeeplinkDestination
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening the app from a link: the link's token and e-mail log in, then the link's screen opens. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {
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

    /** Opens [link] as Android does for the app's link filter; answers the activities it starts, top first. */
    private fun openLink(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val landing = Robolectric.buildActivity(DeeplinkLandingActivity::class.java, intent).setup().get()
        // The landing screen may start activities only after asynchronous work, so this polls
        // rather than checking once.
        idleMainUntil { shadowOf(landing).peekNextStartedActivity() != null }
        // generateSequence stops at the first null, which empties the shadow's queue of started
        // activities.
        return generateSequence { shadowOf(landing).nextStartedActivity }.toList()
    }

    /**
     * The cast is nullable, so an intent without the extra yields null instead of throwing.
     */
    private fun Intent.deeplinkArgs() = getSerializableExtra("DEEPLINK_NAVIGATION_ARGS_EXTRA_KEY") as DeeplinkArgs?

    @Test
    fun loginLinkLoggedOutOpensLoginWithTheLinksArgs() {
        val started = openLink("https://app.provider.example/app/login?token=t0k3n&email=jan%40example.nl")

        assertEquals(listOf(LoginActivity::class.java.name, LandingActivity::class.java.name), started.map { it.component?.className })
        // The "%40" in the link comes out decoded as "@", and a login link with no contract yields
        // Dashboard(null, null).
        assertEquals(
            DeeplinkArgs("t0k3n", "jan@example.nl", DeeplinkDestination.Dashboard(null, null)),
            started.first().deeplinkArgs(),
        )
    }

    @Test
    fun energyLinkLoggedInLogsInWithTheLinkAndOpensTheEnergyDashboard() {
        logInAtStubBackend()
        val started = openLink("https://app.provider.example/app/energie?contract_id=48123456&relation_id=3001234567&token=t0k3n&email=jan%40example.nl")

        // Even with a session, LoginActivity starts first so that it logs in with the link's
        // token.
        assertEquals(listOf(LoginActivity::class.java.name, MainActivity::class.java.name), started.map { it.component?.className })
        val args = started.first().deeplinkArgs()!!
        // contract_id becomes the product identifier, relation_id becomes customerProductNumber,
        // and the "energie" path maps to ProductType.Energy.
        assertEquals(
            DeeplinkDestination.Dashboard(ProductIdentifier("48123456", customerProductNumber = "3001234567"), ProductType.Energy),
            args.deeplinkDestination,
        )

        // the login screen logs in with the link's token and e-mail, then opens the link's dashboard
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.first()).setup().get()
        val webView = login.findViewById<WebView>(R.id.web_view)!!
        // The token and e-mail reach the login URL decoded.
        assertTrue("token=t0k3n&email=jan@example.nl" in shadowOf(webView).lastLoadedUrl)
        webView.followLoginPage()
        idleMainUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // MainActivity receives only the product type, not the contract identifier.
        assertEquals(
            MainDeeplinkDestination.Dashboard(ProductType.Energy),
            main.getSerializableExtra(MainActivity.DEEPLINK_DESTINATION_EXTRA),
        )
    }

    @Test
    fun aNewIntentToTheRunningMainScreenOpensItsDestination() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // newIntent goes to an activity that is already set up, so this runs the running screen's
        // new-intent path instead of a fresh start.
        main.newIntent(
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra(MainActivity.DEEPLINK_DESTINATION_EXTRA, MainDeeplinkDestination.Timeline),
        )
        assertEquals(
            R.id.mainNavigationTimelineFragment,
            main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId,
        )
    }
}
