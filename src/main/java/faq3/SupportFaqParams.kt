package faq3

import nl.fennotec.app.domain.product.ProductType

/**
 * Parameters for the SupportFaq screen.
 */
data class SupportFaqParams(
    val productType: ProductType?,
    val categoryId: String?,
    val subCategoryId: String?
)
