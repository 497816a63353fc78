/*
 * Domain section kinds that a content page holds: the sealed hierarchy fixes text, app version,
 * accordion and quick link sections, while the open CustomSection lets code elsewhere add its own
 * kinds.
 */
package com.jalsanix.generic.content.core.domain.model

import java.io.Serializable

sealed class GenericContentSection : Serializable {

    data class TextSection(val body: String) : GenericContentSection()

    data class AppVersionSection(val title: String?) : GenericContentSection()

    data class AccordionSection(
        val title: String?,
        val accordionItems: List<AccordionItem>
    ) : GenericContentSection()

    data class QuickLinksSection(
        val title: String?,
        val links: List<QuickLink>
    ) : GenericContentSection()

    abstract class CustomSection : GenericContentSection()
}
