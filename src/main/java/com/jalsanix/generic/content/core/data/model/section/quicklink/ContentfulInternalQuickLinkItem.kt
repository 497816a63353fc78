package com.jalsanix.generic.content.core.data.model.section.quicklink

import com.contentful.vault.Resource
import com.jalsanix.generic.content.core.data.model.ContentfulContentPage

/**
 * Abstract internal quick link item model.
 */
abstract class ContentfulInternalQuickLinkItem : Resource() {
    abstract val title: String
    /**
     * Holds the whole target page resource, not an id, so pages can link to pages; null when the
     * target page was deleted or unpublished.
     */
    abstract val page: ContentfulContentPage?
}
