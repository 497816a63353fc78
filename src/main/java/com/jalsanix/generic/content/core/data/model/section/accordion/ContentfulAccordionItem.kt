/*
 * Abstract Vault resource for one accordion entry, a title with its body text.
 */
package com.jalsanix.generic.content.core.data.model.section.accordion

import com.contentful.vault.Resource

/**
 * Abstract accordion item model.
 */
abstract class ContentfulAccordionItem : Resource() {
    abstract val title: String
    abstract val body: String
}
