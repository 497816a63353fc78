package com.jalsanix.generic.content.compose

import com.jalsanix.generic.content.compose.di.GenericContentConfiguration
import com.jalsanix.generic.content.compose.di.GenericContentFactory

/**
 * This is the main entry point for this module
 */
public object GenericContent {

    private val factory = GenericContentFactory

    /**
     * Initialize the Generic Content module
     *
     * @param genericContentConfiguration: A representation of the configuration you wish to use in this module
     */
    public fun initialize(genericContentConfiguration: GenericContentConfiguration) {
        // Each call replaces the configuration on the shared factory, so only the last one
        // applies.
        factory.setConfiguration(genericContentConfiguration)
    }

    /**
     * Synchronize the given content with the content provider specified during the [initialize] step
     */
    public suspend fun synchronizeContent() {
        // This relies on the factory configuration, so call initialize first.
        factory.synchronizeContent()
    }
}
