/*
 * Abstract Vault resource for a quick links section; links are typed as plain Resources, so link
 * kinds can mix.
 */
package com.jalsanix.generic.content.core.data.model.section.quicklink

import com.contentful.vault.Resource

/**
 * Abstract quick links section model.
 */
abstract class ContentfulQuickLinksSection : Resource() {
    abstract val title: String
    abstract val links: List<Resource>
}
