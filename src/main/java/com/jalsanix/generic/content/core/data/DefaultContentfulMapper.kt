/*
 * Maps Contentful models to domain content by checking the runtime type of each section and link
 * resource. mapToContentPage keeps the page's id and title and sends every entry of
 * contentSections through mapSection, which calls the matching public mapTo* method. Quick-link
 * lists go through mapLink in the same way. Resources of unknown types reach mapToCustomSection or
 * mapToCustomQuickLink, which throw NotImplementedError here. The class is open so a subclass can
 * override those hooks.
 */
package com.jalsanix.generic.content.core.data

import com.contentful.vault.Resource
import com.jalsanix.generic.content.core.data.model.ContentfulContentPage
import com.jalsanix.generic.content.core.data.model.section.ContentfulAppVersionSection
import com.jalsanix.generic.content.core.data.model.section.ContentfulTextSection
import com.jalsanix.generic.content.core.data.model.section.accordion.ContentfulAccordionItem
import com.jalsanix.generic.content.core.data.model.section.accordion.ContentfulAccordionSection
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulExternalQuickLinkItem
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulInternalQuickLinkItem
import com.jalsanix.generic.content.core.data.model.section.quicklink.ContentfulQuickLinksSection
import com.jalsanix.generic.content.core.domain.model.AccordionItem
import com.jalsanix.generic.content.core.domain.model.ContentPage
import com.jalsanix.generic.content.core.domain.model.GenericContentSection
import com.jalsanix.generic.content.core.domain.model.QuickLink

open class DefaultContentfulMapper : ContentfulMapper {

    /**
     * Section order is kept. A single custom section the subclass does not handle makes the whole
     * call throw, so no partial page comes back.
     */
    override fun mapToContentPage(response: ContentfulContentPage): ContentPage {
        return ContentPage(response.id, response.title, response.contentSections.map(::mapSection))
    }

    override fun mapToTextSection(response: ContentfulTextSection): GenericContentSection.TextSection {
        return GenericContentSection.TextSection(response.body)
    }

    override fun mapToAccordionSection(response: ContentfulAccordionSection): GenericContentSection.AccordionSection {
        return GenericContentSection.AccordionSection(response.title, response.accordionItems.map(::mapToAccordionItem))
    }

    /**
     * mapNotNull drops links that mapLink returns as null. For example, three links where one
     * internal link has no page end up as two.
     */
    override fun mapToQuickLinkSection(response: ContentfulQuickLinksSection): GenericContentSection.QuickLinksSection {
        return GenericContentSection.QuickLinksSection(response.title, response.links.mapNotNull(::mapLink))
    }

    override fun mapToAppVersionSection(response: ContentfulAppVersionSection): GenericContentSection.AppVersionSection {
        return GenericContentSection.AppVersionSection(response.title)
    }

    /**
     * Reached for every section whose class is none of the four built-in models, so any such
     * content needs an override.
     */
    open override fun mapToCustomSection(response: Resource): GenericContentSection.CustomSection {
        throw NotImplementedError("Custom section found but mapper is not being overridden")
    }

    override fun mapToAccordionItem(response: ContentfulAccordionItem): AccordionItem {
        return AccordionItem(response.title, response.body)
    }

    /**
     * Title and id come from the linked page, not from the link item. With no page attached the
     * result is null.
     */
    override fun mapToInternalQuickLink(response: ContentfulInternalQuickLinkItem): QuickLink.InternalQuickLink? {
        return response.page?.let { QuickLink.InternalQuickLink(title = it.title, pageId = it.id) }
    }

    override fun mapToExternalQuickLink(response: ContentfulExternalQuickLinkItem): QuickLink.ExternalQuickLink {
        return QuickLink.ExternalQuickLink(response.title, response.url)
    }

    /**
     * Reached for every link that is neither external nor internal. Because the result is
     * non-null, these links are never dropped.
     */
    open override fun mapToCustomQuickLink(response: Resource): QuickLink.CustomQuickLink {
        throw NotImplementedError("Custom quick link found but mapper is not being overridden")
    }

    /**
     * The casts give every branch the shared return type. The compiler flags them as redundant,
     * hence the suppression. Any resource left unmatched goes to the custom hook.
     */
    @Suppress("USELESS_CAST")
    private fun mapSection(response: Resource): GenericContentSection = when (response) {
        is ContentfulAccordionSection -> mapToAccordionSection(response) as GenericContentSection
        is ContentfulAppVersionSection -> mapToAppVersionSection(response) as GenericContentSection
        is ContentfulQuickLinksSection -> mapToQuickLinkSection(response) as GenericContentSection
        is ContentfulTextSection -> mapToTextSection(response) as GenericContentSection
        else -> mapToCustomSection(response) as GenericContentSection
    }

    /**
     * Only the internal branch can yield null here. The result feeds mapNotNull in
     * mapToQuickLinkSection.
     */
    @Suppress("USELESS_CAST")
    private fun mapLink(response: Resource): QuickLink? = when (response) {
        is ContentfulExternalQuickLinkItem -> mapToExternalQuickLink(response) as QuickLink
        is ContentfulInternalQuickLinkItem -> mapToInternalQuickLink(response)
        else -> mapToCustomQuickLink(response)
    }
}
