/*
 * Turns an asynchronous remote config task into a suspend call that returns a VersionInfo.
 * Listeners are attached to the task from remoteConfig.a(). The completion listener reads up to
 * three values, using the key names in requirementKeys, and resumes the coroutine. The failure and
 * cancellation listener classes resume it with an exception instead.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck.data

import ea.c_2
import ea.e_2
import ea.j_2
import ih.parse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import tf.VersionRequirements
import uf.VersionRepository
import vf.VersionInfo
import ze.f_2

/**
 * Any key name that is null leaves its VersionInfo field null without being looked up.
 */
internal class FirebaseVersionRequirementsRepository(
    private val requirementKeys: VersionRequirements,
) : VersionRepository {

    /**
     * Lazy, so this chain runs only when the first fetch is started.
     */
    private val remoteConfig: f_2 by lazy { jc.e_2.c().b(ze.k_2::class.java).b("firebase") }

    /**
     * runCatching catches only exceptions thrown while the listeners are being attached. Those are
     * rethrown wrapped and reach the caller of this suspend function.
     */
    override suspend fun fetchVersionRequirements(): VersionInfo = suspendCoroutine { coroutine ->
        runCatching {
            // The completion callback runs on success and failure alike; a failed or cancelled
            // fetch is resumed by its own listener below, so values are read only after success.
            remoteConfig.a().addOnCompleteListener { isSuccess ->
                if (!isSuccess.isSuccessful) return@addOnCompleteListener
                // A missing key, a missing value or non-integer text each give null; for example
                // "29" becomes 29, while "29.1" becomes null.
                val minOsVersion = requirementKeys.minOsVersionKey
                    ?.let { remoteConfig.f(it) }
                    ?.toIntOrNull()

                // A value that fails strict parsing becomes null instead of failing the whole
                // fetch.
                val minAppVersion = requirementKeys.minRequiredAppVersionKey
                    ?.let { remoteConfig.f(it) }
                    ?.let { try { it.parse(strict = true) } catch (e: Exception) { null } }

                // Parsed the same way as the required version, so a bad value is dropped
                // independently.
                val preferredAppVersion = requirementKeys.minPreferredAppVersionKey
                    ?.let { remoteConfig.f(it) }
                    ?.let { try { it.parse(strict = true) } catch (e: Exception) { null } }

                // The result is delivered even when all three fields are null.
                coroutine.resume(
                    VersionInfo(
                        minOsVersion = minOsVersion,
                        minAppVersion = minAppVersion,
                        preferredAppVersion = preferredAppVersion
                    )
                )
            }
                .addOnCanceledListener(j_2.a, FetchCancellationListener(coroutine))
                .addOnFailureListener(FetchFailureListener(coroutine, this@FirebaseVersionRequirementsRepository))
        }
            .onFailure { throw Exception("Failed to fetch version requirements from Firebase remote config", it) }
    }

    /**
     * Resumes the suspended call with the task's exception, wrapped under the same message used
     * for listener-attachment failures.
     */
    class FetchFailureListener(
        private val continuation: Continuation<VersionInfo>,
        private val repository: FirebaseVersionRequirementsRepository,
    ) : e_2 {
        override fun d(exception: Exception) {
            continuation.resumeWithException(
                Exception("Failed to fetch version requirements from Firebase remote config", exception)
            )
        }
    }

    /**
     * Without this listener, a cancelled task would never resume the coroutine, because the
     * completion listener returns early on an unsuccessful task.
     */
    class FetchCancellationListener(
        private val continuation: Continuation<VersionInfo>,
    ) : c_2 {
        override fun b() {
            continuation.resumeWithException(Exception("Firebase remote config fetch was cancelled"))
        }
    }
}
