/*
 * A single mutable property; implementations decide where the value lives.
 */
package session

/** Keeps the chat page's session data between chats (null before the first chat). */
interface SessionIdStore {
    var sessionId: String?
}
