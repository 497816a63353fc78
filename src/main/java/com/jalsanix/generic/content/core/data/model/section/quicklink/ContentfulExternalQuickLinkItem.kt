package com.jalsanix.generic.content.core.data.model.section.quicklink

import com.contentful.vault.Resource

/**
 * Abstract external quick link item model.
 */
abstract class ContentfulExternalQuickLinkItem : Resource() {
    abstract val title: String
    /**
     * Kept as a plain string; nothing in this model checks the format.
     */
    abstract val url: String
}
