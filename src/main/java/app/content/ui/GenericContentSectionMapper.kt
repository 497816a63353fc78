/*
 * Turns custom content sections into their UI models by overriding only the custom-section step of
 * DefaultGenericContentUIMapper. A single when checks the section's runtime type and copies its
 * fields into the matching UI model, so each new custom section type needs its own branch here.
 */
package app.content.ui

import app.content.bank.toBankItemList
import nl.fennotec.app.data.contentful.entity.BankSection
import nl.fennotec.app.data.contentful.entity.LicensesSection
import nl.fennotec.app.data.contentful.entity.NewsSection
import nl.fennotec.app.data.contentful.entity.WideImageSection
import com.jalsanix.generic.content.compose.DefaultGenericContentUIMapper
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel
import com.jalsanix.generic.content.core.domain.model.GenericContentSection

object GenericContentSectionMapper : DefaultGenericContentUIMapper() {

    /**
     * A null horizontal scroll position becomes 0.0, bank entities are converted through
     * toBankItemList, and any section not matched by the four branches throws
     * IllegalArgumentException rather than being skipped.
     */
    override fun mapCustomSection(
        model: GenericContentSection.CustomSection
    ): GenericContentSectionUIModel.CustomSectionUIModel =
        when (model) {
            is LicensesSection ->
                LicensesSectionUIModel(
                    title = model.title
                )

            is WideImageSection ->
                WideImageSectionUIModel(
                    topText = model.topText,
                    bottomText = model.bottomText,
                    wideImageUrl = model.wideImageUrl,
                    imageScrollPercentage = model.horizontalImageScrollPosition ?: 0.0
                )

            is NewsSection ->
                NewsSectionUIModel(
                    title = model.title,
                    newsList = model.newsList
                )

            is BankSection ->
                BankSectionUIModel(
                    title = model.title,
                    bankList = model.bankList.toBankItemList()
                )

            else -> throw IllegalArgumentException("Detected unknown custom section")
        }
}
