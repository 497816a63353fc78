/*
 * Adapts the support FAQ composables to calls that carry a Composer, changed flags and, for most
 * of them, a default mask. Each hands LoweredCalls.compose its composer and a block that calls the
 * ordinary composable, and the changed flags are never read. Mask bit 1 shl n marks parameter n of
 * the ordinary call as defaulted, so each orDefault gets the modifier's position there. That
 * position is 1 for InfoSection and FaqQuestionCard, and 2 for FaqCategoryItem even though it
 * receives the flags first. CategoriesScreen sends an overview section to ProductCategoryContent,
 * and QuestionsScreen sends a questions section to AboutSection.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import faq3.FaqCategoryUIModel
import faq3.FaqItem
import nl.fennotec.app.domain.product.ProductType
import faq2.FaqQuestion
import nl.fennotec.app.presentation.support.faq.FaqViewModel
import nl.fennotec.app.generic.compose.composable.orDefault

/**
 * [SupportFAQScreen] as the support tab's compiled (lowered) graph calls it: with the composer,
 * changed flags and a default mask (bits 16 / 32: modifier / view model at their defaults).
 */
fun SupportFAQScreen(
    navController: NavController,
    product: ProductType?,
    categoryId: String?,
    subCategoryId: String?,
    modifier: Modifier?,
    viewModel: FaqViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is parameter 4, counting navController as 0, so its bit is 16; a null modifier
    // also falls back to Modifier.
    val screenModifier = if (defaults and 16 != 0 || modifier == null) Modifier else modifier
    // The view model is parameter 5, so its bit is 32; when that bit is set, or the view model is
    // null, the five-argument overload leaves the screen to supply its own, and defaults 48 gives
    // Modifier and no passed view model.
    if (defaults and 32 != 0 || viewModel == null) {
        SupportFAQScreen(navController, product, categoryId, subCategoryId, screenModifier)
    } else {
        SupportFAQScreen(navController, product, categoryId, subCategoryId, screenModifier, viewModel)
    }
}

/** The modifier of a lowered call: Modifier where bit [bit] of [defaults] says default. */
/** [InfoSection] as its restart lambda calls it; bit 2 of [defaults]: modifier at its default. */
fun InfoSection(text: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { InfoSection(text, modifier.orDefault(defaults, 1)) }

/** [FaqQuestionCard] as its restart lambda calls it; bit 2 of [defaults]: modifier at its default. */
fun FaqQuestionCard(question: FaqQuestion, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { FaqQuestionCard(question, modifier.orDefault(defaults, 1)) }

/** [FaqCategoryItem] as its restart lambda calls it (flags first); bit 4 of [defaults]: modifier at its default. */
fun FaqCategoryItem(@Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, title: String, onClick: () -> Unit) =
    LoweredCalls.compose(composer) { FaqCategoryItem(title, onClick, modifier.orDefault(defaults, 2)) }

/**
 * [SupportFaqContent] as its restart lambda calls it, the product chosen by its name; bit 32 of
 * [defaults]: modifier at its default.
 */
fun SupportFaqContent(
    faqState: FaqItem?,
    onBackPressed: () -> Unit,
    onClickProduct: (String?) -> Unit,
    onClickCategory: (FaqCategoryUIModel) -> Unit,
    onClickSubCategory: (FaqCategoryUIModel) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The product callback is adapted so the ordinary composable's choice is handed on by its
    // name, which lets the caller's String-taking handler fit; the modifier is parameter 5, which
    // is bit 32.
    SupportFaqContent(faqState, onBackPressed, { onClickProduct(it.name) }, onClickCategory, onClickSubCategory, modifier.orDefault(defaults, 5))
}

/** The overview's categories ([ProductCategoryContent]) as the compiled FAQ column calls them. */
fun ColumnScope.CategoriesScreen(onClickCategory: (FaqCategoryUIModel) -> Unit, section: FaqItem.Overview, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { ProductCategoryContent(onClickCategory = onClickCategory, faqItem = section) }

/** The questions ([AboutSection]) as the compiled FAQ column calls them. */
fun ColumnScope.QuestionsScreen(section: FaqItem.Questions, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { AboutSection(section) }
