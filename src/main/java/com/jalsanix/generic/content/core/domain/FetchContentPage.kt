package com.jalsanix.generic.content.core.domain

import com.jalsanix.generic.content.core.domain.model.ContentPage
import kotlinx.coroutines.flow.Flow

/**
 * A use case to fetch and observe the specified content page.
 */
interface FetchContentPage {

    /**
     * Fetch the specified content page by [pageId].
     * Returns a [Flow<ContentPage>] to allow observing changes
     */
    operator fun invoke(pageId: String): Flow<ContentPage>
}
