/*
 * Groups FAQ categories, each a title with its Inbenta FAQ responses, under one product type as a
 * custom content section.
 */
package nl.fennotec.app.data.contentful.entity

import nl.fennotec.app.domain.product.ProductType
import com.jalsanix.generic.content.core.domain.model.GenericContentSection
import faq.InbentaFaqResponse as FaqResponse

data class FaqOverviewSection(val categories: List<FaqCategorySection>, val productType: ProductType) :
    GenericContentSection.CustomSection() {

    // Product type comes first in hash and text form
    override fun hashCode(): Int = productType.hashCode() * 31 + categories.hashCode()

    override fun toString(): String = "FaqOverviewSection(productType=$productType, categories=$categories)"

    /**
     * Data class equality compares the title and the response list element by element.
     */
    data class FaqCategorySection(val title: String, val inbenta: List<FaqResponse>)
}
