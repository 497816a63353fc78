/*
 * Holds an id and display title for one FAQ category.
 */
package faq3

data class FaqCategoryUIModel(
    val id: String,
    val title: String
)
