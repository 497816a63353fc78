/*
 * Pairs a category with the sub-category callback, and invoking it calls that callback with the
 * category.
 */
package nl.fennotec.app.support.faq

import faq3.FaqCategoryUIModel

class SubCategoryClickAction(
    val onClickSubCategory: (FaqCategoryUIModel) -> Unit,
    val category: FaqCategoryUIModel,
) : Function0<Unit> {
    override operator fun invoke() = onClickSubCategory.invoke(category)
}
