package uimodel

import contact.person.ContactPerson

/**
 * What the chat page is given: its own session data ([data], a JSON object), the contact person
 * it personalises the chat for with their access [token], and the [topic] the chat opens on.
 */
data class ChatBotUiModel(
    val data: String?,
    val contactPerson: ContactPerson?,
    val token: String?,
    val topic: String?,
)
