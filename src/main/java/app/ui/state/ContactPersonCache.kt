/*
 * Holds the contact person in one StateFlow that observers follow.
 */
package app.ui.state

import app.cache.entry.CachedValue
import contact.person.ContactPerson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The logged-in user's contact person, kept in memory with the time it was fetched. Changes made
 * on the device (nickname, notification switch) keep that time, so they don't make stale data look
 * fresh.
 */
class ContactPersonCache {
    private val state = MutableStateFlow<CachedValue<ContactPerson>?>(null)

    /**
     * A read-only view, so only this class's methods change the state.
     */
    fun observe(): Flow<CachedValue<ContactPerson>?> = state.asStateFlow()

    fun get(): CachedValue<ContactPerson>? = state.value

    fun set(contactPerson: ContactPerson) {
        // Replaces the whole entry with a new CachedValue, so unlike update it does not keep the
        // earlier time.
        state.value = CachedValue(contactPerson)
    }

    fun update(mutation: ContactPerson.() -> ContactPerson) {
        // When nothing is cached, the mutation is skipped and the state stays null. Otherwise only
        // the value changes, and the stored time carries over.
        state.update { cached -> cached?.let { CachedValue(it.storageTimeStampMs, it.value.mutation()) } }
    }

    fun setNotificationsEnabled(isNotificationEnabled: Boolean) {
        state.update(BooleanValueMutation(isNotificationEnabled))
    }

    fun clear() {
        state.value = null
    }
}
