/*
 * Runs a suspending action per key; a newer call for the same key cancels the older call's running
 * action, so that caller's await throws CancellationException.
 */
package nl.fennotec.app.domain.generic

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CoroutineDebouncer<K, V> {
    private val jobs = ConcurrentHashMap<K, Deferred<V>>()

    suspend fun debounce(
        key: K,
        action: suspend () -> V,
    ): V = coroutineScope {
        // A newer call for the same key cancels the pending one
        jobs[key]?.cancel()
        val deferred = async { action() }
        jobs[key] = deferred
        try {
            deferred.await()
        } finally {
            // Removes only this call's own entry and keeps any newer call's Deferred.
            jobs.remove(key, deferred)
        }
    }
}
