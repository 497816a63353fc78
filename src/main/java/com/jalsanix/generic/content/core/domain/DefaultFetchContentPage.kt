/*
 * Default FetchContentPage that passes the page id straight to the repository and returns the
 * repository's flow unchanged; no mapping or caching happens here.
 */
package com.jalsanix.generic.content.core.domain

import com.jalsanix.generic.content.core.data.ContentRepository
import com.jalsanix.generic.content.core.domain.model.ContentPage
import kotlinx.coroutines.flow.Flow

@Suppress("ClassName")
internal class DefaultFetchContentPage(
    private val contentRepository: ContentRepository
) : FetchContentPage {

    override fun invoke(pageId: String): Flow<ContentPage> =
        contentRepository.observeContentPage(pageId)
}
