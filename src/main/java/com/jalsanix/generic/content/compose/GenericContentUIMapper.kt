package com.jalsanix.generic.content.compose

import com.jalsanix.generic.content.compose.presentation.model.AccordionItemUIModel
import com.jalsanix.generic.content.compose.presentation.model.ContentPageUIModel
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel
import com.jalsanix.generic.content.compose.presentation.model.QuickLinkUIModel
import com.jalsanix.generic.content.core.domain.model.AccordionItem
import com.jalsanix.generic.content.core.domain.model.ContentPage
import com.jalsanix.generic.content.core.domain.model.GenericContentSection
import com.jalsanix.generic.content.core.domain.model.QuickLink

/**
 * Maps the generic content domain models into their UI models.
 * By default, all mappings except for [mapCustomQuickLink] and [mapCustomSection] will be set.
 */
public interface GenericContentUIMapper {

    /**
     * Mapper for [ContentPage] to [ContentPageUIModel]
     */
    public fun mapContentPage(model: ContentPage): ContentPageUIModel

    /**
     * Mapper for [GenericContentSection.TextSection] to [GenericContentSectionUIModel.TextSectionUIModel]
     */
    public fun mapTextSection(model: GenericContentSection.TextSection): GenericContentSectionUIModel.TextSectionUIModel

    /**
     * Mapper for [GenericContentSection.QuickLinksSection] to [GenericContentSectionUIModel.QuickLinksSectionUIModel]
     */
    public fun mapQuickLinkSection(model: GenericContentSection.QuickLinksSection): GenericContentSectionUIModel.QuickLinksSectionUIModel

    /**
     * Mapper for [GenericContentSection.AccordionSection] to [GenericContentSectionUIModel.AccordionSectionUIModel]
     */
    public fun mapAccordionSection(model: GenericContentSection.AccordionSection): GenericContentSectionUIModel.AccordionSectionUIModel

    /**
     * Mapper for [GenericContentSection.AppVersionSection] to [GenericContentSectionUIModel.AppVersionSectionUIModel]
     */
    public fun mapAppVersionSection(model: GenericContentSection.AppVersionSection): GenericContentSectionUIModel.AppVersionSectionUIModel

    /**
     * Mapper for [GenericContentSection.CustomSection] to [GenericContentSectionUIModel.CustomSectionUIModel].
     * This should be overridden if the section contains one.
     */
    public fun mapCustomSection(model: GenericContentSection.CustomSection): GenericContentSectionUIModel.CustomSectionUIModel

    /**
     * Mapper for [QuickLink.InternalQuickLink] to [QuickLinkUIModel.InternalQuickLinkUIModel]
     */
    public fun mapInternalQuickLink(model: QuickLink.InternalQuickLink): QuickLinkUIModel.InternalQuickLinkUIModel

    /**
     * Mapper for [QuickLink.ExternalQuickLink] to [QuickLinkUIModel.ExternalQuickLinkUIModel]
     */
    public fun mapExternalQuickLink(model: QuickLink.ExternalQuickLink): QuickLinkUIModel.ExternalQuickLinkUIModel

    /**
     * Mapper for [QuickLink.CustomQuickLink] to [QuickLinkUIModel.CustomQuickLinkUIModel].
     * This should be overridden if the section contains one.
     */
    public fun mapCustomQuickLink(model: QuickLink.CustomQuickLink): QuickLinkUIModel.CustomQuickLinkUIModel

    /**
     * Mapper for [AccordionItem] to [AccordionItemUIModel]
     */
    public fun mapAccordionItem(model: AccordionItem): AccordionItemUIModel
}
