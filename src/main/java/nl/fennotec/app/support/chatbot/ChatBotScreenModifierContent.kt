/*
 * Bundles the arguments of one ChatBotContent call into a (Composer, Int) function object, so that
 * call can be passed on as composable content and run later with whatever composer it receives.
 */
package nl.fennotec.app.support.chatbot

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.support.chatbot.web.ChatBotWebView
import state.ComparisonState
import uimodel.ChatBotUiModel

class ChatBotScreenModifierContent(
    private val modifier: Modifier,
    private val state: ComparisonState<ChatBotUiModel, Unit>,
    private val onClickRetry: () -> Unit,
    private val chatView: ChatBotWebView,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured changedBits, with the lowest bit forced on, go through a_2.o; the
        // changed argument passed to invoke is not used.
        val cbits = androidx.compose.foundation.a_2.o(changedBits or 1)
        ChatBotContent(modifier, state, onClickRetry, chatView, composer, cbits)
    }
}
