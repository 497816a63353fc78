/*
 * Wraps two stores. The customer number is read from the first emission of the session flow,
 * suspending until there is one. The chat data is read and written as the store's sessionId.
 */
package lp

import kotlinx.coroutines.flow.first
import session.SessionIdStore
import session.SessionRepository

/**
 * The customer a chat is opened for: the signed-in contact person's customer number, and the chat
 * page's own session data, which the page hands to the app and gets back at its next start.
 */
class CustomerRepository(
    private val sessionRepository: SessionRepository,
    private val sessionIdStore: SessionIdStore,
) {
    /** The contact person's first customer number, or null when they have none. */
    suspend fun getCustomerNumber(): String? =
        sessionRepository.sessionFlow().first().customerNumbers.firstOrNull()

    /** The chat page's data as it last handed it over. */
    fun getChatData(): String? = sessionIdStore.sessionId

    fun saveChatData(data: String) {
        // Overwrites the earlier value, so only the latest hand-over is kept.
        sessionIdStore.sessionId = data
    }
}
