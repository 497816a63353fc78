/*
 * Binds one category to a click callback, so invoking it passes that category on.
 */
package nl.fennotec.app.support.faq

import faq3.FaqCategoryUIModel

class CategoryClickAction(
    val onClickCategory: (FaqCategoryUIModel) -> Unit,
    val category: FaqCategoryUIModel,
) : Function0<Unit> {
    override operator fun invoke() = onClickCategory.invoke(category)
}
