package nl.fennotec.app

import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.licenses.LicensesActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Content pages from Contentful as ContentPageActivity shows them, and the licences. */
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

    private fun openPage(pageId: String) = Robolectric.buildActivity(
        ContentPageActivity::class.java,
        ContentPageActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), pageId),
    ).setup().get()

    @Test
    fun contentPageShowsItsSections() {
        awaitContentSync()
        val page = openPage("helpdesk_information")
        idleMainUntil { "Veelgestelde vragen" in page.shownTexts() }
        val texts = page.shownTexts()
        assertTrue(texts.toString(), "Helpdesk" in texts)
        idleMainUntil { "Onze klantenservice is er op werkdagen van 8:00 tot 20:00 uur." in page.viewTexts() }
        assertTrue(texts.toString(), "Wanneer krijg ik mijn jaarafrekening?" in texts)
        assertTrue(texts.toString(), "Ik ga verhuizen" in texts)
    }

    @Test
    fun licencesOpenFromTheAboutPage() {
        awaitContentSync()
        val page = openPage("about_app")
        idleMainUntil { "Open source licenties" in page.shownTexts() }
        page.clickText("Open source licenties")
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(LicensesActivity::class.java.name, intent.component?.className)

        val licences = Robolectric.buildActivity(LicensesActivity::class.java, intent).setup().get()
        // the libraries the app's build lists in res/raw/aboutlibraries.json
        val libraries = Regex("\"name\": \"([^\"]+)\"").findAll(java.io.File("src/main/res/raw/aboutlibraries.json").readText())
            .map { it.groupValues[1] }.toSet()
        idleMainUntil { licences.shownTexts().any { it in libraries } }
        assertTrue(licences.getString(R.string.licenses_screen_title) in licences.shownTexts())
    }

    @Test
    fun pageTheContentDoesNotHoldShowsTheErrorState() {
        awaitContentSync()
        val page = openPage("no_such_page")
        idleMainUntil { page.getString(R.string.generic_error_title) in page.shownTexts() }
        assertTrue(page.getString(R.string.generic_error_body) in page.shownTexts())
    }
}
