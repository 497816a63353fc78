/*
 * Abstract Vault resource for a text section holding one body string.
 */
package com.jalsanix.generic.content.core.data.model.section

import com.contentful.vault.Resource

/**
 * Abstract text section model.
 */
abstract class ContentfulTextSection : Resource() {
    abstract val body: String
}
