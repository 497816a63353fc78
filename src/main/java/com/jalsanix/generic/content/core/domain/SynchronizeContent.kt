package com.jalsanix.generic.content.core.domain

/**
 * A use case to manually synchronize the content.
 */
interface SynchronizeContent {

    /**
     * Synchronize the general content.
     */
    suspend operator fun invoke(): Unit
}
