/*
 * Contract for refreshing stored content and streaming one page's domain model by its id.
 */
package com.jalsanix.generic.content.core.data

import com.jalsanix.generic.content.core.domain.model.ContentPage
import kotlinx.coroutines.flow.Flow

interface ContentRepository {

    suspend fun synchronize()

    fun observeContentPage(pageId: String): Flow<ContentPage>
}
