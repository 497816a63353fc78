/*
 * Cache mutation that sets a cached ContactPerson's notification flag to a fixed value and keeps
 * the entry's storage timestamp.
 */
package app.ui.state

import app.cache.entry.CachedValue
import contact.person.ContactPerson

class BooleanValueMutation(private val enabled: Boolean) :
    Function1<CachedValue<ContactPerson>?, CachedValue<ContactPerson>?> {
    override fun invoke(mutationState: CachedValue<ContactPerson>?): CachedValue<ContactPerson>? {
        // A missing cache entry stays missing and is not created.
        if (mutationState == null) return null

        val updated = mutationState.value.copy(notificationsAreEnabled = enabled)
        // Because storageTimeStampMs is reused, the entry's age stays the same.
        return CachedValue(mutationState.storageTimeStampMs, updated)
    }
}
