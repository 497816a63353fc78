/*
 * Setters for the chatbot screen's ComparisonState: a started session or a failure.
 */
package zf

import kotlinx.coroutines.flow.MutableStateFlow
import ov.ChatSession
import state.ComparisonState
import uimodel.ChatBotUiModel

// Updates of the chatbot screen's state: the chat, once its page loaded, or a failure to start it.

/** The chat page loaded: the session's data is handed to it. */
fun MutableStateFlow<ComparisonState<ChatBotUiModel, Unit>>.setChat(session: ChatSession) {
    // Overwrites any earlier Error, so a retry that succeeds clears the failure.
    value = ComparisonState.Success(session.toUiModel())
}

/** The chat could not start; the screen offers a retry. */
fun MutableStateFlow<ComparisonState<ChatBotUiModel, Unit>>.setFailure() {
    // Drops any chat already shown.
    value = ComparisonState.Error(Unit)
}
