/*
 * Adapts a Contentful Vault to ContentfulVault. It turns the callback-based sync into a suspend
 * call and passes query requests through after converting the Kotlin class to its Java class.
 */
package com.jalsanix.generic.content.core.data

import com.contentful.vault.FetchQuery
import com.contentful.vault.ObserveQuery
import com.contentful.vault.Resource
import com.contentful.vault.SyncCallback
import com.contentful.vault.SyncConfig
import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import io.github.aakira.napier.Napier
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

class GenericContentContentfulVault(private val vault: Vault, private val syncConfig: SyncConfig) : ContentfulVault {

    /**
     * Suspends until the SyncCallback reports. Success resumes with Unit, and failure throws the
     * result's error in the caller. suspendCoroutine is not cancellable, so cancelling the caller
     * does not end the wait.
     */
    override suspend fun synchronize() = suspendCoroutine<Unit> { continuation ->
        vault.requestSync(
            syncConfig,
            object : SyncCallback() {
                override fun onResult(result: SyncResult) {
                    if (result.isSuccessful) {
                        Napier.i { "Contentful synced" }
                        continuation.resume(Unit)
                    } else {
                        val error = result.error()
                        // The failure is only logged at debug level here. It still reaches the
                        // caller through the exception below.
                        Napier.d(throwable = error) { "Contentful sync has failed" }

                        continuation.resumeWithException(error)
                    }
                }
            }
        )
    }

    override fun <T : Resource> observe(type: KClass<T>): ObserveQuery<T> {
        return vault.observe(type.java)
    }

    override fun <T : Resource> fetch(type: KClass<T>): FetchQuery<T> {
        return vault.fetch(type.java)
    }
}
