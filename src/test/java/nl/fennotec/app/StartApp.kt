/*
 * Walks the app's start inside Robolectric one activity at a time and prints what each one shows.
 * The class rules run StubBackend for the whole class, and tearDown resets the app process after
 * the test. Each step takes, and so consumes, the intent the previous activity started, then
 * builds the next activity from that same intent so its extras arrive. A step that started nothing
 * ends the walk.
 */
package nl.fennotec.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import nl.fennotec.app.splash.SplashActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (see README): starts the stand-in backend and the app as Android does,
 * FennoTecApplication and then the launcher SplashActivity, and prints each activity reached with
 * the text it shows and the activity it starts next. With -Dstart.login=true it goes on from the
 * landing screen: taps log in, signs in at the login server and opens the main screen. Not part of
 * the test suite (no *Test name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun tearDown() {
        resetAppProcess()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StubBackend.start()
            println("START: backend stand-in at ${StubBackend.server.baseUrl()}")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun start() {
        // setup() drives the activity through create, start and resume until it is visible, as a
        // launch does.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        report(splash)
        splash.reportSplashVideoReady()
        // Moves the main looper's clock two seconds on and runs every task that falls due in that
        // span, including ones the splash posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var next = started(splash) ?: return
        // An unset property gives null, so the walk stops after the splash unless the property is
        // exactly "true".
        if (System.getProperty("start.login") != "true") return

        // component!! throws for an intent that names no class; the intent is handed on so the
        // activity sees its extras.
        val landing = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        report(landing)
        landing.clickText(landing.getString(R.string.landing_button_login))
        // peek leaves the started intent queued, so started() can take it and print it next.
        idleMainUntil { shadowOf(landing).peekNextStartedActivity() != null }
        next = started(landing) ?: return

        val login = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        report(login)
        login.findViewById<WebView>(R.id.web_view)!!.followLoginPage()
        idleMainUntil { shadowOf(login).peekNextStartedActivity() != null }
        next = started(login) ?: return

        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // the dashboard loads the active product's figures from the backend while frames go by:
        // its texts are reported once they have stayed the same for three seconds
        val end = System.currentTimeMillis() + 20_000
        var shown = main.shownTexts()
        var sameSince = System.currentTimeMillis()
        // Real time bounds the loop. Texts that last change at 5 s end it near 8 s, and texts that
        // never settle end it at 20 s; the report is printed either way, with no failure.
        while (System.currentTimeMillis() - sameSince < 3_000 && System.currentTimeMillis() < end) {
            // Each round moves the looper on by one 16 ms frame and sleeps 10 ms so network
            // threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
            val now = main.shownTexts()
            if (now != shown) {
                shown = now
                sameSince = System.currentTimeMillis()
            }
        }
        report(main)
    }

    private fun report(activity: Activity) {
        println("START: reached ${activity.javaClass.name}, showing: ${activity.shownTexts()}")
    }

    private fun started(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity.also {
            println("START: ${activity.javaClass.simpleName} starts ${it?.component?.className}")
        }
}
