/*
 * Holds registered caches and clears them together.
 */
package clearable

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's caches and stores register here when they are created, so that one [clear] empties
 * all of them (on logout).
 */
class ClearableRegistry {
    /**
     * Copy-on-write lets registration and clearing run on different threads; clear iterates a
     * snapshot.
     */
    private val clearables = CopyOnWriteArrayList<Clearable>()

    fun register(clearable: Clearable) {
        // The same object registered twice is kept, and cleared, only once.
        clearables.addIfAbsent(clearable)
    }

    fun clear() {
        clearables.forEach { it.clear() }
    }
}
