package ov

import contact.person.ContactPerson
import uimodel.ChatBotUiModel

/**
 * One chat with the chatbot: the customer it is for, the signed-in contact person, their access
 * token, the topic it opens on and the chat page's session data from an earlier chat.
 */
data class ChatSession(
    val customerNumber: String?,
    val contactPerson: ContactPerson,
    val token: String?,
    val topic: String?,
    val chatData: String? = null,
) {
    /** The page's data: its own from an earlier chat, else a new one naming the customer. */
    fun toUiModel(): ChatBotUiModel = ChatBotUiModel(
        data = chatData ?: customerNumber?.let { "{\"customerNumber\":\"$it\"}" } ?: "{}",
        contactPerson = contactPerson,
        token = token,
        topic = topic,
    )
}
