package nl.fennotec.app

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import nl.fennotec.app.support.navigation.SupportNavigationFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The Support tab: its landing, the FAQ from the stand-in's content and the contact options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SupportTabTest {
    private lateinit var activity: AppCompatActivity

    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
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

    /** The tab as MainActivity's navigation shows it (the service flag on), logged in. */
    private fun showSupport() {
        ze.f_2.setTestValue("feature_flag_service", "true")
        logInAtStubBackend()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SupportNavigationFragment()).commitNow()
    }

    /** Runs frames (navigation animates) until [text] shows. */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 60_000
        while (text !in activity.shownTexts()) {
            check(System.currentTimeMillis() < end) { "no $text in " + activity.shownTexts() }
            resumeLostFrame()
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    @Test
    fun landingOpensTheFaqCategoriesAndACategorysQuestions() {
        awaitContentSync()
        showSupport()
        waitFor("Startdatum wijzigen")
        activity.clickText("Veelgestelde vragen")
        waitFor("Over welk product heb je een vraag?")
        activity.clickText("Energie")
        waitFor("Factuur en betalen")
        assertTrue("Verhuizen" in activity.shownTexts())
        activity.clickText("Factuur en betalen")
        waitFor("Mijn termijnbedrag")
        activity.clickText("Mijn termijnbedrag")
        waitFor("Hoe wijzig ik mijn termijnbedrag?")
    }

    @Test
    fun contactShowsTheContactOptions() {
        showSupport()
        waitFor("Contact")
        activity.clickText("Contact")
        waitFor("Start een chat")
        assertTrue(activity.shownTexts().containsAll(listOf("Bellen", "E-mail")))
    }
}
