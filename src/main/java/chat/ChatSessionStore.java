package chat;

import app.cache.entry.PreferenceStore;

import session.SessionIdStore;

/**
 * Keeps the chat session id in a preference store under one fixed key.
 */
public final class ChatSessionStore implements SessionIdStore {

  public final PreferenceStore store;

  public ChatSessionStore(PreferenceStore preferenceStore) {
    store = preferenceStore;
  }

  @Override
  public String getSessionId() {
    // Uses the same key as setSessionId, so a read returns the last id written; changing either
    // key alone loses the stored id.
    return store.readString("CHAT_SESSION_KEY");
  }

  @Override
  public void setSessionId(String sessionId) {
    store.writeString("CHAT_SESSION_KEY", sessionId);
  }
}
