/*
 * Converts a domain content page into its UI model by walking its sections and, inside quick-link
 * and accordion sections, their links and items. mapContentPage hands each section to a private
 * dispatcher, which picks the overridable method for that section's subtype. Links go through a
 * second dispatcher in the same way. Every built-in mapping copies its fields one to one. Custom
 * sections and custom quick links throw unless a subclass overrides their methods, so one such
 * entry makes the whole page fail to map.
 */
package com.jalsanix.generic.content.compose

import collections.persistent.a_2
import com.jalsanix.generic.content.compose.presentation.model.AccordionItemUIModel
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.generic.content.core.domain.model.AccordionItem
import com.jalsanix.generic.content.core.domain.model.ContentPage
import com.jalsanix.generic.content.core.domain.model.GenericContentSection
import com.jalsanix.generic.content.core.domain.model.QuickLink

/**
 * Default Generic Content mapper which will map all models based on the properties provided in the model
 * except for [QuickLink.CustomQuickLink] and [GenericContentSection.CustomSection]. Feel free to
 * override this mapper for additional custom mappings.
 */
public open class DefaultGenericContentUIMapper : GenericContentUIMapper {

    /**
     * List.map keeps the source order of the sections, so the UI sections follow the domain order.
     * An empty section list maps to an empty result rather than failing.
     */
    override fun mapContentPage(model: ContentPage): ContentPageUIModel {
        return ContentPageUIModel(
            id = model.id,
            title = model.title,
            sections = a_2.b(model.sections.map(::mapSection)),
            headerUrl = model.headerUrl
        )
    }

    /**
     * Private, so subclasses change behaviour by overriding the per-type methods, not this
     * dispatch. As a when expression without else, it must be exhaustive, so a new section subtype
     * fails to compile here until it gets a branch.
     */
    private fun mapSection(section: GenericContentSection): GenericContentSectionUIModel {
        return when (section) {
            is GenericContentSection.TextSection -> mapTextSection(section)
            is GenericContentSection.QuickLinksSection -> mapQuickLinkSection(section)
            is GenericContentSection.AccordionSection -> mapAccordionSection(section)
            is GenericContentSection.AppVersionSection -> mapAppVersionSection(section)
            is GenericContentSection.CustomSection -> mapCustomSection(section)
        }
    }

    override fun mapTextSection(model: GenericContentSection.TextSection): GenericContentSectionUIModel.TextSectionUIModel {
        return GenericContentSectionUIModel.TextSectionUIModel(
            body = model.body
        )
    }

    override fun mapQuickLinkSection(model: GenericContentSection.QuickLinksSection): GenericContentSectionUIModel.QuickLinksSectionUIModel {
        return GenericContentSectionUIModel.QuickLinksSectionUIModel(
            title = model.title,
            links = a_2.b(model.links.map(::mapLink))
        )
    }

    override fun mapAccordionSection(model: GenericContentSection.AccordionSection): GenericContentSectionUIModel.AccordionSectionUIModel {
        return GenericContentSectionUIModel.AccordionSectionUIModel(
            title = model.title,
            accordionItems = a_2.b(model.accordionItems.map(::mapAccordionItem))
        )
    }

    override fun mapAppVersionSection(model: GenericContentSection.AppVersionSection): GenericContentSectionUIModel.AppVersionSectionUIModel {
        return GenericContentSectionUIModel.AppVersionSectionUIModel(
            title = model.title
        )
    }

    /**
     * The default always throws NotImplementedError. Override this method whenever content can
     * hold custom sections.
     */
    override fun mapCustomSection(model: GenericContentSection.CustomSection): GenericContentSectionUIModel.CustomSectionUIModel {
        throw NotImplementedError("Custom section found but mapper is not being overridden")
    }

    /**
     * Works like mapSection, but for the three quick-link subtypes; only the custom branch fails
     * by default.
     */
    private fun mapLink(model: QuickLink): QuickLinkUIModel {
        return when (model) {
            is QuickLink.CustomQuickLink -> mapCustomQuickLink(model)
            is QuickLink.InternalQuickLink -> mapInternalQuickLink(model)
            is QuickLink.ExternalQuickLink -> mapExternalQuickLink(model)
        }
    }

    override fun mapInternalQuickLink(model: QuickLink.InternalQuickLink): QuickLinkUIModel.InternalQuickLinkUIModel {
        return QuickLinkUIModel.InternalQuickLinkUIModel(
            title = model.title,
            pageId = model.pageId
        )
    }

    override fun mapExternalQuickLink(model: QuickLink.ExternalQuickLink): QuickLinkUIModel.ExternalQuickLinkUIModel {
        return QuickLinkUIModel.ExternalQuickLinkUIModel(
            title = model.title,
            url = model.url
        )
    }

    /**
     * Always throws by default, so any page containing a custom quick link needs a subclass that
     * overrides this method.
     */
    override fun mapCustomQuickLink(model: QuickLink.CustomQuickLink): QuickLinkUIModel.CustomQuickLinkUIModel {
        throw NotImplementedError("Custom quick link found but mapper is not being overridden")
    }

    override fun mapAccordionItem(model: AccordionItem): AccordionItemUIModel {
        return AccordionItemUIModel(
            title = model.title,
            body = model.body
        )
    }
}
