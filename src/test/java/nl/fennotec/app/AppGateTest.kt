/*
 * Checks the gates the splash screen puts before the app: onboarding and three version checks.
 * Each is switched by a test value set through ze.f_2 before the splash screen is built.
 * splashRoute builds a splash screen, reports its video ready, lets two seconds of main-looper
 * time pass, and returns the class name of the activity it started, or null. tearDown clears the
 * test values before resetting the process, so one test's values never reach the next.
 */
package nl.fennotec.app

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.jalsanix.utility.bouncer.scenario.versioncheck.domain.model.VersionUpdateType
import nl.fennotec.app.generic.bouncer.PreferredAppUpdateActivity
import nl.fennotec.app.generic.bouncer.UpdateActivity
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.onboarding.OnboardingActivity
import nl.fennotec.app.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What stands before the app's screens: onboarding on a first start, and the version gate. */
@RunWith(RobolectricTestRunner::class)
class AppGateTest {

    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
        resetAppProcess()
    }

    /** The class of the next activity that the splash screen starts, once its video has played. */
    private fun splashRoute(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Routing waits for this report, so without it nothing would be started within the idle
        // window.
        splash.reportSplashVideoReady()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // nextStartedActivity also takes the intent off Robolectric's list, so a later call in the
        // same test sees only activities started afterwards.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun onboardingShowsOnceAndLeadsToLanding() {
        ze.f_2.setTestValue("feature_flag_onboarding", "true")
        // With the flag on and onboarding not yet seen, the first route is onboarding.
        assertEquals(OnboardingActivity::class.java.name, splashRoute())

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idleMainUntil { "Overslaan" in onboarding.shownTexts() }
        onboarding.clickText("Overslaan")
        // Skipping starts the next screen asynchronously, so the test waits until an intent is
        // queued; peek leaves it for the assertion below to take.
        idleMainUntil { shadowOf(onboarding).peekNextStartedActivity() != null }
        // login, on top of the landing screen
        assertEquals(LoginActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)

        // A second splash screen in the same test now routes to landing: what skipping left behind
        // keeps onboarding from showing twice.
        assertEquals(LandingActivity::class.java.name, splashRoute())
    }

    @Test
    fun aMinimumAppVersionAboveTheAppsOpensTheForcedUpdate() {
        // 99.0.0 lies above the app's version, so the version check must send the user to the
        // forced update.
        ze.f_2.setTestValue("minimum_app_version", "99.0.0")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The update screen's intent is read from the application's shadow, not the splash
        // screen's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleMainUntil { app.peekNextStartedActivity() != null }
        assertEquals(UpdateActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    @Test
    fun aMinimumOsVersionAboveTheDevicesOpensTheUpdateInItsOsMode() {
        ze.f_2.setTestValue("minimum_os_version", "99")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleMainUntil { app.peekNextStartedActivity() != null }
        val update = app.nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, update.component?.className)
        // The update type travels as a serializable extra; OS_UPDATE_REQUIRED selects the screen's
        // OS text checked below.
        assertEquals(VersionUpdateType.OS_UPDATE_REQUIRED, update.getSerializableExtra("ARG_UPDATE_TYPE"))
        val screen = Robolectric.buildActivity(UpdateActivity::class.java, update).setup().get()
        idleMainUntil { "Update je telefoon" in screen.shownTexts() }
    }

    @Test
    fun aPreferredVersionAboveTheAppsOffersTheUpdateOnTheMainScreen() {
        ze.f_2.setTestValue("minimum_preferred_app_version", "99.0.0")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // the splash screen is let through: the preferred update is offered on the main screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A real half second on the test thread gives work off the main thread time to start an
        // activity; none is expected.
        Thread.sleep(500)
        assertEquals(null, app.peekNextStartedActivity())

        // Created and started only, which is enough for the main screen to start the offer.
        Robolectric.buildActivity(MainActivity::class.java).create().start()
        idleMainUntil { app.peekNextStartedActivity() != null }
        val offer = app.nextStartedActivity
        assertEquals(PreferredAppUpdateActivity::class.java.name, offer.component?.className)
        val sheetHost = Robolectric.buildActivity(PreferredAppUpdateActivity::class.java, offer).setup().get()
        // The sheet is a fragment the host adds after setup, so the test waits until the fragment
        // manager holds one.
        idleMainUntil { sheetHost.supportFragmentManager.fragments.isNotEmpty() }

        // closing the sheet closes its screen, and the main screen doesn't offer the update again
        (sheetHost.supportFragmentManager.fragments.first() as DialogFragment).dismiss()
        idleMainUntil { sheetHost.isFinishing }
        // A new main screen idled for two seconds starts nothing, so the dismissal is remembered
        // beyond the screen that showed it.
        Robolectric.buildActivity(MainActivity::class.java).create().start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, app.peekNextStartedActivity())
    }
}
