/*
 * Adapts the chatbot composables to calls that carry a Composer, changed flags and, for the
 * screen, a default mask. Each wrapper hands LoweredCalls.compose its composer and a block that
 * calls the ordinary composable. The changed flags are never read.
 */
package nl.fennotec.app.support.chatbot

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.support.chatbot.ChatBotViewModel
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

/** [ChatBotScreen] as the support graph's compiled destination calls it; bits 1 / 2 / 4 of [defaults]: enabled / title / viewModel at their defaults. */
fun ChatBotScreen(
    enabled: Boolean,
    title: String?,
    viewModel: ChatBotViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // When bit 1 is set, the screen counts as enabled whatever enabled holds.
    val screenEnabled = defaults and 1 != 0 || enabled
    val screenTitle = if (defaults and 2 != 0) null else title
    // A defaulted or null view model picks the overload without it, so the screen supplies its
    // own; for example, defaults 5 gives enabled true, keeps the title and makes the two-argument
    // call.
    if (defaults and 4 != 0 || viewModel == null) ChatBotScreen(screenEnabled, screenTitle) else ChatBotScreen(screenEnabled, screenTitle, viewModel)
}
