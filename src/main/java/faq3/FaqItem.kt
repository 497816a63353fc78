/*
 * Models each kind of FAQ content as a sealed set, so a when expression over FaqItem can cover all
 * four cases without an else branch.
 */
package faq3

import faq2.FaqQuestion

import nl.fennotec.app.domain.product.ProductType

/**
 * Items that can be part of FAQ
 */
sealed interface FaqItem {
    data object SelectProductType : FaqItem

    /**
     * Categories listed for one product type.
     */
    data class Overview(
        val productType: ProductType,
        val categories: List<FaqCategoryUIModel>
    ) : FaqItem

    data class SubCategories(
        val title: String,
        val categoryId: String,
        val subCategories: List<FaqCategoryUIModel>
    ) : FaqItem

    data class Questions(
        val title: String,
        val questions: List<FaqQuestion>
    ) : FaqItem
}
