/*
 * Models a FAQ tree per product type: categories, then subcategories, then questions.
 */
package faq2

import nl.fennotec.app.domain.product.ProductType

data class FaqOverview(
    val type: ProductType,
    val categories: List<Category>,
) {
    /**
     * Throws NoSuchElementException if no id matches; on duplicate ids, returns the first.
     */
    fun findCategory(id: String): Category {
        return categories.first { it.id == id }
    }

    data class Category(
        val id: String,
        val title: String,
        val subCategories: List<SubCategory>,
    ) {
        data class SubCategory(
            val id: String,
            val title: String,
            val questions: List<FaqQuestion>,
        )
    }
}
