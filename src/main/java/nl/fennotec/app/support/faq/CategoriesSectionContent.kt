/*
 * Holds the arguments of one scope.CategoriesScreen call, for an overview section and its category
 * callback, and makes that same call every time it is invoked.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import faq3.FaqCategoryUIModel
import faq3.FaqItem

class CategoriesSectionContent(
    val scope: l_2,
    val onClickCategory: (FaqCategoryUIModel) -> Unit,
    val section: FaqItem.Overview,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        scope.CategoriesScreen(
            onClickCategory, section, composer, a_2.o(changedFlags or 1),
        )
    }
}
