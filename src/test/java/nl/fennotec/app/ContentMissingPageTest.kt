/*
 * Checks that a content page leaves out a quick link whose target page is missing from the synced
 * content. Before the class's first app starts, the class deletes the "page-helpdesk" entry from
 * StubBackend's content, so every sync in this class sees content without it. The test opens the
 * "about_app" page and waits for it to render. resetAppProcess after each test clears Vault's
 * databases, so the next app syncs its content afresh.
 */
package nl.fennotec.app

import nl.fennotec.app.generic.content.view.ContentPageActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A content page whose quick link leads to a page that the content no longer holds (unpublished). */
@RunWith(RobolectricTestRunner::class)
class ContentMissingPageTest {
    @After
    fun tearDown() = resetAppProcess()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StubBackend.start()
            // Entries are matched on sys.id, so only the entry with that id is removed.
            StubBackend.content.getAsJsonArray("items").removeAll { it.asJsonObject["sys"].asJsonObject["id"].asString == "page-helpdesk" }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun aQuickLinkToAPageThatIsGoneIsLeftOutOfThePage() {
        awaitContentSync()
        val page = Robolectric.buildActivity(
            ContentPageActivity::class.java,
            ContentPageActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), "about_app"),
        ).setup().get()
        // Waiting for a text that stays on the page shows that the links have rendered, so the
        // check below can't pass just because nothing has shown yet.
        idleMainUntil { "Privacyverklaring" in page.shownTexts() }
        // The failure message is the full list of texts that were shown.
        assertFalse(page.shownTexts().toString(), "Helpdesk" in page.shownTexts())
    }
}
