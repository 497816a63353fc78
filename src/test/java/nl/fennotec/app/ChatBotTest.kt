package nl.fennotec.app

import android.webkit.WebView
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import compose.setActivityContent
import nl.fennotec.app.support.chatbot.ChatBotScreen
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** The chatbot: its web view opens the chat client with the signed-in contact person's hash. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChatBotTest.RecordingWebView::class])
class ChatBotTest {
    @After
    fun tearDown() {
        RecordingWebView.loaded.clear()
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

    /**
     * Robolectric's WebView, recording the URLs it is asked to load: the chat's web view is shown
     * only once its page loaded, which a Robolectric WebView never does.
     */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        @Implementation
        override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
            super.loadUrl(url, additionalHttpHeaders)
            url?.let { loaded += it }
        }

        companion object {
            val loaded = mutableListOf<String>()
        }
    }

    @Test
    fun chatOpensWithTheContactPersonsHash() {
        logInAtStubBackend()

        // The chatbot screen as ChatBotActivity shows it; it loads (an endless animation) until the
        // chat page loaded, so the main thread runs a bounded number of tasks per frame.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setActivityContent { ChatBotScreen(enabled = true, title = "Energie") }
        val end = System.currentTimeMillis() + 30_000
        while (RecordingWebView.loaded.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            resumeLostFrame()
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertEquals(
            listOf("https://cdn.chatbot.example/client/v1/app.html#externalId=5f2b8c0e9a7d4b1c"),
            RecordingWebView.loaded,
        )
    }
}
