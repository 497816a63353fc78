/*
 * Suspendable wrapper over a Contentful Vault that offers sync plus reactive and one-shot typed
 * queries.
 */
package com.jalsanix.generic.content.core.data

import com.contentful.vault.FetchQuery
import com.contentful.vault.ObserveQuery
import com.contentful.vault.Resource
import kotlin.reflect.KClass

interface ContentfulVault {
    suspend fun synchronize()

    fun <T : Resource> observe(type: KClass<T>): ObserveQuery<T>

    fun <T : Resource> fetch(type: KClass<T>): FetchQuery<T>
}
