package nl.fennotec.app.domain.generic

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs a task once per id; calls with an id whose job is still ongoing get that job instead of starting a new one.
 *
 * @property jobs a map of all ongoing jobs indexed by their id
 */
class CoroutineDebouncer<K, V> {
    private val jobs = ConcurrentHashMap<K, Deferred<V>>()

    /**
     * @param id the id of this job in the map of all jobs that are ongoing
     * @param task computation or action represented by a suspend function that you want to debounce
     */
    suspend fun debounce(
        id: K,
        task: suspend () -> V
    ): Deferred<V> = coroutineScope {
        jobs.computeIfAbsent(
            id
        ) {
            // Not cancelled with the call that started it: callers sharing the id share its result
            // or failure, and a caller that goes away neither fails the others nor leaves a job
            // that never ran in the map.
            async(NonCancellable) {
                try {
                    task()
                } finally {
                    // Removing in finally clears the id even when the task throws or is cancelled,
                    // so a later call starts a fresh job.
                    try {
                        jobs.remove(id)
                    } catch (ex: Throwable) {
                    }
                }
            }
        }
    }
}
