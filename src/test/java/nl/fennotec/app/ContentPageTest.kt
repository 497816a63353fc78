/*
 * Checks content pages as the content sync delivers them. Each test first waits on
 * awaitContentSync, since pages read stored content. It then opens a page from a More-tab row or
 * through ContentPageActivity's intent factory. The tall screen qualifier lays out more of each
 * page at once. viewTexts also reaches TextViews held inside Compose.
 */
package nl.fennotec.app

import nl.fennotec.app.generic.content.view.ContentPageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.fennotec.app.licenses.LicensesActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Content pages from Contentful as the More tab and ContentPageActivity show them, and the licences. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ContentPageTest {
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

    /** The main screen's More tab, logged in, on the content page that its row [row] opens. */
    private fun openFromMore(row: String): MainActivity {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches the tab as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mainNavigationMoreFragment
        main.tapWhenShown(row)
        return main
    }

    /** A content page as ContentPageActivity shows it, started for [pageId]. */
    private fun openPage(pageId: String) = Robolectric.buildActivity(
        ContentPageActivity::class.java,
        ContentPageActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), pageId),
    ).setup().get()

    @Test
    fun contentPageShowsItsSections() {
        awaitContentSync()
        val page = openFromMore("Klantenservice")
        // The question text shows that the sections have rendered; the other headings are read
        // only once it does.
        framesUntil { "Wanneer krijg ik mijn jaarafrekening?" in page.shownTexts() }
        val texts = page.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Helpdesk", "Veelgestelde vragen", "Ik ga verhuizen")))
        // The opening hours are markdown rendered into TextViews that Compose hosts, so they are
        // looked up with viewTexts.
        framesUntil { "Onze klantenservice is er op werkdagen van 8:00 tot 20:00 uur." in page.viewTexts() }
    }

    @Test
    fun licencesOpenFromTheAboutPage() {
        awaitContentSync()
        val page = openFromMore("Over de app")
        page.tapWhenShown("Open source licenties")
        val intent = page.startedScreen(LicensesActivity::class.java)

        val licences = Robolectric.buildActivity(LicensesActivity::class.java, intent).setup().get()
        // the libraries the app's build lists in res/raw/aboutlibraries.json
        val libraries = Regex("\"name\": \"([^\"]+)\"").findAll(java.io.File("src/main/res/raw/aboutlibraries.json").readText())
            .map { it.groupValues[1] }.toSet()
        // Any one listed library name on screen is enough; the JSON file is read by a path
        // relative to the working directory.
        idleMainUntil { licences.shownTexts().any { it in libraries } }
        assertTrue(licences.getString(R.string.licenses_screen_title) in licences.shownTexts())
    }

    @Test
    fun pageTheContentDoesNotHoldShowsTheErrorState() {
        awaitContentSync()
        // An id the synced content does not hold.
        val page = openPage("no_such_page")
        idleMainUntil { page.getString(R.string.generic_error_body) in page.shownTexts() }
        // the error's title, in capitals
        assertTrue(page.shownTexts().any { it.equals(page.getString(R.string.generic_error_title), ignoreCase = true) })
    }
}
