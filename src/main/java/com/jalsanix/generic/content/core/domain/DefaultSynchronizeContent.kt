/*
 * Default SynchronizeContent that delegates to the repository's synchronize call; any exception it
 * throws reaches the caller unchanged.
 */
package com.jalsanix.generic.content.core.domain

import com.jalsanix.generic.content.core.data.ContentRepository

@Suppress("ClassName")
internal class DefaultSynchronizeContent(
    private val contentRepository: ContentRepository
) : SynchronizeContent {

    override suspend operator fun invoke() =
        contentRepository.synchronize()
}
