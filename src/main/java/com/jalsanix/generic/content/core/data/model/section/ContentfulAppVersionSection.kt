package com.jalsanix.generic.content.core.data.model.section

import com.contentful.vault.Resource

/**
 * Abstract app version section model.
 */
abstract class ContentfulAppVersionSection : Resource() {
    /**
     * Only a title is modelled; no version value is held here.
     */
    abstract val title: String
}
