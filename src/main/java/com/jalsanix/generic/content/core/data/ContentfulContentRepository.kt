/*
 * Serves content pages from a Contentful Vault store: synchronize hands the sync to the vault, and
 * observeContentPage builds a reactive query filtered on the configured id column and maps each
 * emitted resource to a domain page.
 */
package com.jalsanix.generic.content.core.data

import com.jalsanix.generic.content.core.data.model.ContentfulContentPage
import com.jalsanix.generic.content.core.domain.model.ContentPage
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class ContentfulContentRepository(
    private val contentfulVault: ContentfulVault,
    private val contentfulContentPageClass: KClass<out ContentfulContentPage>,
    private val contentfulContentPageIdKey: String,
    private val mapper: ContentfulMapper
) : ContentRepository {

    override fun observeContentPage(pageId: String): Flow<ContentPage> {
        // The filter is written as "<key> = ?" with pageId bound as the argument, and each
        // matching resource becomes one ContentPage.
        return contentfulVault
            .observe(contentfulContentPageClass)
            .where(contentfulContentPageIdKey.plus(" = ?"), pageId)
            .all()
            .asFlow()
            .map(mapper::mapToContentPage)
    }

    override suspend fun synchronize() {
        contentfulVault.synchronize()
    }
}
