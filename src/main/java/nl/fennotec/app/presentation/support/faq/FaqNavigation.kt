/*
 * Describes a request to open the FAQ screen, optionally narrowed by product type, category and
 * subcategory.
 */
package nl.fennotec.app.presentation.support.faq

import nl.fennotec.app.domain.product.ProductType

internal sealed interface FaqNavigation {
    data class OpenFaq(
        val productType: ProductType?,
        val categoryId: String?,
        val subCategoryId: String?,
    ) : FaqNavigation {
        /**
         * Spells out each field by name in declaration order.
         */
        override fun toString(): String =
            "OpenFaq(productType=$productType, categoryId=$categoryId, subCategoryId=$subCategoryId)"
    }
}
