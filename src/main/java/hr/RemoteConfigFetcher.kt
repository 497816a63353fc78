/*
 * Turns the completion listener of the task that remoteConfig.a() returns into a suspending
 * result, so callers await it in a coroutine.
 */
package hr

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Fetches and activates Firebase Remote Config. Throws when the fetch fails or is cancelled.
 */
class RemoteConfigFetcher(private val remoteConfig: ze.f_2) {

    /** @return true when newly fetched values were activated, false when they were already active. */
    suspend fun fetch(): Boolean = suspendCancellableCoroutine { continuation ->
        remoteConfig.a().addOnCompleteListener { task ->
            when {
                // Success with a null or false result gives false.
                task.isSuccessful -> continuation.resume(task.result == true)
                // Cancellation and failure both throw, the latter using the task's own exception
                // when it has one.
                task.isCanceled -> continuation.resumeWithException(IllegalStateException("Remote config fetch was cancelled"))
                else -> continuation.resumeWithException(task.exception ?: IllegalStateException("Remote config fetch failed"))
            }
        }
    }
}
