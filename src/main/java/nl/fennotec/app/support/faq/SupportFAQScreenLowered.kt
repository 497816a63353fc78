package nl.fennotec.app.support.faq

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.support.faq.FaqViewModel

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
    val screenModifier = if (defaults and 16 != 0 || modifier == null) Modifier else modifier
    if (defaults and 32 != 0 || viewModel == null) {
        SupportFAQScreen(navController, product, categoryId, subCategoryId, screenModifier)
    } else {
        SupportFAQScreen(navController, product, categoryId, subCategoryId, screenModifier, viewModel)
    }
}
