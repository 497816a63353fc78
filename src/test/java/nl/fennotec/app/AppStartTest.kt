package nl.fennotec.app

import android.os.Looper
import logging.CrashlyticsTree
import logging.DeviceInfoTimberTree
import nl.fennotec.app.presentation.splash.SplashNavigationAction
import nl.fennotec.app.presentation.splash.SplashViewModel
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.notification.NotificationSynchronizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        val koin = GlobalContext.get()
        // onCreate resolved these from the four modules and started them
        assertTrue(koin.get<LoggedInStateHandler>().loggedIn.not())
        koin.get<NotificationSynchronizer>()
        // the crash log tree and the device info tree are planted
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
        assertTrue(Timber.forest().any { it is DeviceInfoTimberTree })
    }

    @Test
    fun splashRoutesLoggedOutUserOnFreshInstallToLanding() {
        // the splash's view model as SplashActivity gets it; the splash video has played
        val splash = GlobalContext.get().get<SplashViewModel>()
        val destinations = mutableListOf<SplashNavigationAction?>()
        splash.navigationState.observeForever { destinations += it }
        splash.setPlaybackFinished()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // not logged in, onboarding switched off in the Remote Config defaults: landing
        assertEquals(SplashNavigationAction.OpenLanding, destinations.filterNotNull().single())
    }
}
