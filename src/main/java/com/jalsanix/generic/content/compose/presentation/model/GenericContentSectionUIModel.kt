/*
 * Lists the kinds of section a content page can contain. Every kind is a data class except the
 * custom extension point.
 */
package com.jalsanix.generic.content.compose.presentation.model

import collections.BankItemList

/**
 * UiModel for custom content.
 */
public sealed class GenericContentSectionUIModel {

    public data class AccordionSectionUIModel(
        val title: String?,
        val accordionItems: BankItemList<AccordionItemUIModel>,
    ) : GenericContentSectionUIModel()

    public data class AppVersionSectionUIModel(
        val title: String?,
    ) : GenericContentSectionUIModel()

    public data class QuickLinksSectionUIModel(
        val title: String?,
        val links: BankItemList<QuickLinkUIModel>,
    ) : GenericContentSectionUIModel()

    public data class TextSectionUIModel(
        val body: String,
    ) : GenericContentSectionUIModel()

    /**
     * Subclasses of this type can be written in any module, so an exhaustive `when` over sections
     * must match this type rather than its subclasses.
     */
    public abstract class CustomSectionUIModel : GenericContentSectionUIModel()
}
