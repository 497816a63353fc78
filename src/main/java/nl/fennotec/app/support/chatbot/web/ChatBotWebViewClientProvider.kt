/*
 * Builds a new ChatBotWebViewClient from the three callbacks on each call. ChatBotWebView uses it
 * as a lazy initializer, so it runs once per view.
 */
package nl.fennotec.app.support.chatbot.web

class ChatBotWebViewClientProvider(
    private val onPageLoaded: () -> Unit,
    private val onErrorEncountered: () -> Unit,
    private val onUrlClicked: (String?) -> Unit,
) : () -> ChatBotWebViewClient {
    override fun invoke(): ChatBotWebViewClient {
        return ChatBotWebViewClient(onPageLoaded, onErrorEncountered, onUrlClicked)
    }
}
