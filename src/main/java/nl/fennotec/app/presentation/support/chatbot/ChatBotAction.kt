/*
 * Actions for the chat screen; LoadChat carries an optional contact-person hash.
 */
package nl.fennotec.app.presentation.support.chatbot

sealed interface ChatBotAction {
    data class LoadChat(val contactPersonHash: String?) : ChatBotAction
}
