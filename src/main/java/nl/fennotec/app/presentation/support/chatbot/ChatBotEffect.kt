/*
 * Effects for the chat screen; OpenUrl carries the link to open.
 */
package nl.fennotec.app.presentation.support.chatbot

sealed interface ChatBotEffect {
    data class OpenUrl(val url: String) : ChatBotEffect
}
