/*
 * Abstract Vault resource for an accordion section: a title plus a typed list of accordion items.
 */
package com.jalsanix.generic.content.core.data.model.section.accordion

import com.contentful.vault.Resource

/**
 * Abstract accordion section model.
 */
abstract class ContentfulAccordionSection : Resource() {
    abstract val title: String
    abstract val accordionItems: List<ContentfulAccordionItem>
}
