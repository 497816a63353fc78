/*
 * Replays one SupportFaqContent call with everything the FAQ content needs: the nullable FaqItem
 * state, the back, product, category and sub-category callbacks, and an optional modifier.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import faq3.FaqCategoryUIModel
import faq3.FaqItem

class SupportFaqRootContent(
    val faqState: FaqItem?,
    val onBackPressed: () -> Unit,
    val onClickProduct: (String?) -> Unit,
    val onClickCategory: (FaqCategoryUIModel) -> Unit,
    val onClickSubCategory: (FaqCategoryUIModel) -> Unit,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags passed on come from the stored values: changedFlags with bit 1 set, and
     * defaultFlags unchanged.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        SupportFaqContent(
            faqState,
            onBackPressed,
            onClickProduct,
            onClickCategory,
            onClickSubCategory,
            modifier,
            composer, a_2.o(changedFlags or 1), defaultFlags,
        )
    }
}
