package nl.fennotec.app

import android.os.Looper
import nl.fennotec.app.presentation.splash.SplashNavigationAction
import nl.fennotec.app.presentation.splash.SplashViewModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (see README): starts the app as Android does (FennoTecApplication), then runs
 * the launcher's routing decision (SplashViewModel, as SplashActivity gets it from Koin) and prints
 * where the app goes. Not part of the test suite (no *Test name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun tearDown() {
        resetAppProcess()
    }

    @Test
    fun start() {
        println("START: ${RuntimeEnvironment.getApplication().javaClass.name} created")
        val splash = GlobalContext.get().get<SplashViewModel>()
        var destination: SplashNavigationAction? = null
        splash.navigationState.observeForever { if (it != null) destination = it }
        splash.setPlaybackFinished()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        println("START: splash routes to $destination")
    }
}
