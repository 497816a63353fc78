/*
 * Checks the energy dashboard's news: awaitContentSync loads the content first, the user logs in
 * at StubBackend, and one news item is then opened through the dashboard's own navigation.
 * StubBackend runs once for the class, while tearDown resets the app process after each test.
 */
package nl.fennotec.app

import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** News from Contentful: the energy dashboard's news after the start's sync, and a news item's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class NewsTest {
    @After
    fun tearDown() = resetAppProcess()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun dashboardNewsAndANewsItemsDetails() {
        // Content sync runs before MainActivity starts, so the dashboard reads news that has
        // already been synced.
        awaitContentSync()
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the fixed-price energy contract's news
        framesUntil { "Bespaar energie deze winter" in main.page() }
        // The page text is the failure message, so a failure shows everything the page held.
        assertTrue(main.page().toString(), "Je verbruik per uur" in main.page())

        // a tap on the news card opens the item's details in the dashboard's navigation
        main.pageView()!!.clickText("Bespaar energie deze winter")
        // The detail title shows first; the body is checked through viewTexts with contains, since
        // the sentence is part of a longer text.
        framesUntil { "Zo bespaar je deze winter" in main.shownTexts() }
        framesUntil { main.viewTexts().any { it.contains("Zet de verwarming een graad lager") } }
    }
}
