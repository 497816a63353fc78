/*
 * Bundles the arguments of one ChatBotScaffold call, including the enabled flag, into a (Composer,
 * Int) function object that runs the call with the composer it is given.
 */
package nl.fennotec.app.support.chatbot

import androidx.compose.runtime.Composer
import nl.fennotec.app.support.chatbot.web.ChatBotWebView
import state.ComparisonState
import uimodel.ChatBotUiModel

class ChatBotScreenStateContent(
    private val state: ComparisonState<ChatBotUiModel, Unit>,
    private val onClickRetry: () -> Unit,
    private val chatView: ChatBotWebView,
    private val enabled: Boolean,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The captured changedBits, with the lowest bit set, feed the call; the incoming changed
        // value is not read.
        val cbits = androidx.compose.foundation.a_2.o(changedBits or 1)
        ChatBotScaffold(state, onClickRetry, chatView, enabled, composer, cbits)
    }
}
