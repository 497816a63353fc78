package nl.fennotec.app

import android.webkit.WebView
import nl.fennotec.app.support.chatbot.ChatBotActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

        Robolectric.buildActivity(
            ChatBotActivity::class.java,
            ChatBotActivity.ChatBotIntents.createIntent(RuntimeEnvironment.getApplication(), "Energie"),
        ).setup()
        idleMainUntil { RecordingWebView.loaded.isNotEmpty() }
        assertEquals(
            listOf("https://cdn.chatbot.example/client/v1/app.html#externalId=5f2b8c0e9a7d4b1c"),
            RecordingWebView.loaded,
        )
    }
}
