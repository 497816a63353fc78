/*
 * Abstract Vault resource for a content page; sections are typed as plain Resources, so a page can
 * mix section kinds.
 */
package com.jalsanix.generic.content.core.data.model

import com.contentful.vault.Resource

/**
 * Abstract content page model.
 */
abstract class ContentfulContentPage : Resource() {
    abstract val id: String
    abstract val title: String
    abstract val contentSections: List<Resource>
}
