/*
 * Returns the existing ChatBotWebView rather than building one from the context. It first assigns
 * the model so that the view's setter pushes any changed parts to the page.
 */
package nl.fennotec.app.support.chatbot

import android.content.Context
import nl.fennotec.app.support.chatbot.web.ChatBotWebView
import uimodel.ChatBotUiModel

class ChatBotViewFactory(
    private val chatUiModel: ChatBotUiModel,
    private val chatView: ChatBotWebView,
) : (Context) -> ChatBotWebView {
    override fun invoke(context: Context): ChatBotWebView {
        chatView.chatBotUiModel = chatUiModel
        return chatView
    }
}
