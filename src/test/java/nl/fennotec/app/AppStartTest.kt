/*
 * Checks the state the Application's start leaves behind. The Robolectric application is
 * FennoTecApplication, Koin resolves its services with the user logged out, and two Timber trees
 * are planted. A fresh logged-out start routes from the splash screen to landing. Each test ends
 * with resetAppProcess, so the next Application can start Koin and plant its trees again.
 */
package nl.fennotec.app

import android.os.Looper
import logging.CrashlyticsTree
import logging.DeviceInfoTimberTree
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.splash.SplashActivity
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.notification.NotificationSynchronizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        resetAppProcess()
    }

    @Test
    fun applicationStartsWithItsKoinModules() {
        assertTrue(RuntimeEnvironment.getApplication() is FennoTecApplication)
        // GlobalContext.get throws when Koin was not started, so reaching this line already shows
        // onCreate started it.
        val koin = GlobalContext.get()
        // onCreate resolved these from the four modules and started them
        assertTrue(koin.get<LoggedInStateHandler>().loggedIn.not())
        // Resolving is the whole check: get throws when no definition exists.
        koin.get<NotificationSynchronizer>()
        // the crash log tree and the device info tree are planted
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
        assertTrue(Timber.forest().any { it is DeviceInfoTimberTree })
    }

    @Test
    fun splashRoutesLoggedOutUserOnFreshInstallToLanding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.reportSplashVideoReady()
        // Two seconds of main-looper time let the routing run after the video is reported ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // not logged in, onboarding switched off in the Remote Config defaults: landing
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component?.className)
    }
}
