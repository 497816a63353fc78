/*
 * Opens the chat from the Support tab and checks the exact URL the chat's web view loads. A
 * Robolectric shadow replaces WebView for this class and records every loadUrl call in a shared
 * list. The chat keeps animating, so the test advances in bounded frames instead of idling.
 * tearDown destroys the screen and drains its frames before resetting the process.
 */
package nl.fennotec.app

import android.webkit.WebView
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import nl.fennotec.app.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** The chatbot: its web view opens the chat client with the signed-in contact person's hash. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChatBotTest.RecordingWebView::class], qualifiers = "w411dp-h1400dp")
class ChatBotTest {
    /**
     * Kept so tearDown can destroy the screen even when the test failed midway; it stays null if
     * opening failed.
     */
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The URLs live in a companion object, so they outlast the test unless cleared.
        RecordingWebView.loaded.clear()
        ze.f_2.clearTestValues()
        // The screen goes, and with it its endless loading animation, and the frames it asked for
        // run: a frame left pending would hold Compose on the main thread in later tests.
        screen?.pause()?.stop()?.destroy()
        var frames = 0
        // Stops early once the looper is idle with nothing scheduled; the cap of 500 ends the loop
        // when the screen keeps asking for frames.
        while (frames++ < 500 && !(looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO)) frame()
        resetAppProcess()
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Runs a bounded number of the main thread's tasks and moves the clock on by a frame. */
    private fun frame() {
        // A dispatch or frame lost from an emptied queue is asked for again before tasks run.
        resumeLostFrame()
        var tasks = 0
        // 200 tasks bound each frame, since the endless animation would otherwise refill the queue
        // forever.
        while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        // 16 ms is about one frame at 60 Hz, so frame callbacks fall due for the next call.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /**
     * Robolectric's WebView, recording the URLs it is asked to load: the chat's web view is shown
     * only once its page loaded, which a Robolectric WebView never does.
     */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        @Implementation
        override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
            super.loadUrl(url, additionalHttpHeaders)
            // Null URLs still go to Robolectric but are not recorded.
            url?.let { loaded += it }
        }

        companion object {
            /**
             * One list shared by every shadow instance; it is read by the test and cleared in
             * tearDown.
             */
            val loaded = mutableListOf<String>()
        }
    }

    @Test
    fun chatOpensWithTheContactPersonsHash() {
        // The chat as the contact screen's "Start een chat" opens it in the Support tab; it loads
        // (an endless animation) until the chat page loaded, so the main thread runs a bounded
        // number of tasks per frame.
        val main = openSupportTab().also { screen = it }.get()
        main.tapWhenShown("Contact")
        main.tapWhenShown("Start een chat")
        // A wall-clock limit of 60 s; check throws "timed out" once it has passed.
        val end = System.currentTimeMillis() + 60_000
        while (RecordingWebView.loaded.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            frame()
            // A real sleep lets work off the main thread progress between frames.
            Thread.sleep(10)
        }
        // Exactly one load is expected, with the hash carried in the URL's fragment.
        assertEquals(
            listOf("https://cdn.chatbot.example/client/v1/app.html#externalId=5f2b8c0e9a7d4b1c"),
            RecordingWebView.loaded,
        )
    }
}
