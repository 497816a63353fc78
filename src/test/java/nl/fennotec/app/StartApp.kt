package nl.fennotec.app

import android.os.Looper
import nl.fennotec.app.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (see README): starts the app as Android does, FennoTecApplication and then
 * the launcher SplashActivity, and prints the activity reached with the text it shows and the
 * activity it starts next. Not part of the test suite (no *Test name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun tearDown() {
        resetAppProcess()
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("START: reached ${splash.javaClass.name}, showing: ${splash.shownTexts()}")
        splash.reportSplashVideoReady()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("START: ${splash.javaClass.simpleName} starts ${shadowOf(splash).nextStartedActivity?.component?.className}")
    }
}
