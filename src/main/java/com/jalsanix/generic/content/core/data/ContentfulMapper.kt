/*
 * Declares how Vault-stored Contentful models become domain content, with one method for a page,
 * each built-in section type, accordion items and each quick-link kind. Two hooks take any
 * resource of a type the built-in methods do not cover, one for sections and one for links. An
 * implementation receives the page and passes its sections and links through the other methods.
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

interface ContentfulMapper {

    fun mapToContentPage(response: ContentfulContentPage): ContentPage

    fun mapToTextSection(response: ContentfulTextSection): GenericContentSection.TextSection

    fun mapToAccordionSection(response: ContentfulAccordionSection): GenericContentSection.AccordionSection

    fun mapToQuickLinkSection(response: ContentfulQuickLinksSection): GenericContentSection.QuickLinksSection

    fun mapToAppVersionSection(response: ContentfulAppVersionSection): GenericContentSection.AppVersionSection

    /**
     * Takes any section resource that is none of the built-in section models and must still
     * produce a domain CustomSection.
     */
    fun mapToCustomSection(response: Resource): GenericContentSection.CustomSection

    fun mapToAccordionItem(response: ContentfulAccordionItem): AccordionItem

    /**
     * A null result lets the caller leave the link out; the default mapper returns null when the
     * item has no linked page.
     */
    fun mapToInternalQuickLink(response: ContentfulInternalQuickLinkItem): QuickLink.InternalQuickLink?

    fun mapToExternalQuickLink(response: ContentfulExternalQuickLinkItem): QuickLink.ExternalQuickLink

    /**
     * Takes any link resource that is neither an external nor an internal quick-link item; its
     * non-null result is always kept.
     */
    fun mapToCustomQuickLink(response: Resource): QuickLink.CustomQuickLink
}
