package nl.fennotec.app.support.chatbot

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.support.chatbot.web.ChatBotWebView
import state.ComparisonState
import uimodel.ChatBotUiModel

// The chatbot screen's composables as their compiled restart lambdas call them, with the composer
// and the changed flags.

/** [ChatBotScaffold] with the caller's composer. */
fun ChatBotScaffold(
    state: ComparisonState<ChatBotUiModel, Unit>,
    onClickRetry: () -> Unit,
    chatView: ChatBotWebView,
    enabled: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { ChatBotScaffold(state, onClickRetry, chatView, enabled) }

/** [ChatBotContent] with the caller's composer. */
fun ChatBotContent(
    modifier: Modifier,
    state: ComparisonState<ChatBotUiModel, Unit>,
    onClickRetry: () -> Unit,
    chatView: ChatBotWebView,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { ChatBotContent(modifier, state, onClickRetry, chatView) }
