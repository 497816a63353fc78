/*
 * Holds two helpers, which SupportContactTest also uses, and one test. openSupportTab logs in,
 * builds MainActivity and selects its Support item; tapWhenShown waits for a text and taps it. The
 * test walks from the Support landing into the Energy FAQ, one tap per screen, each made after its
 * text shows.
 */
package nl.fennotec.app

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The main screen, logged in, on its Support tab as a tap on the bottom navigation opens it (the service flag on). */
fun openSupportTab(): ActivityController<MainActivity> {
    // The flag is set before MainActivity is built, and the callers' tearDown clears it along with
    // the other test values.
    ze.f_2.setTestValue("feature_flag_service", "true")
    // Login comes first, so MainActivity is built with a logged-in account.
    logInAtStubBackend()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mainNavigationSupportFragment
    return main
}

/** Runs frames (navigation animates) until [text] shows, then taps it. */
fun Activity.tapWhenShown(text: String) {
    framesUntil { text in shownTexts() }
    clickText(text)
}

/** The Support tab of the main screen: its landing and the FAQ from the stand-in's content. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SupportTabTest {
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

    @Test
    fun landingOpensTheFaqCategoriesAndACategorysQuestionWithItsAnswer() {
        awaitContentSync()
        val main = openSupportTab().get()
        // the landing with the customer's products
        framesUntil { "Startdatum wijzigen" in main.shownTexts() }
        // Tapped without a wait because it is on the landing, which the wait above found shown.
        main.clickText("Veelgestelde vragen")
        framesUntil { "Over welk product heb je een vraag?" in main.shownTexts() }
        main.clickText("Energie")
        main.tapWhenShown("Factuur en betalen")
        assertTrue("Verhuizen" in main.shownTexts())
        main.tapWhenShown("Mijn termijnbedrag")
        main.tapWhenShown("Hoe wijzig ik mijn termijnbedrag?")
        // A contains check is used because the shown answer is longer than this part.
        framesUntil { main.shownTexts().any { "Je wijzigt je termijnbedrag in de app" in it } }
    }
}
