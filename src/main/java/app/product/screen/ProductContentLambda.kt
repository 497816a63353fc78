/*
 * Stores every argument of the product details screen content call, so Compose can repeat the call
 * on recomposition with the Composer it supplies each time.
 */
package app.product.screen

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.product.ProductViewModel
import app.ui.UiState
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.product.ProductDetailsScreenContent

// Re-runs the product content composable when its scope is recomposed
class ProductContentLambda(
    val state: UiState,
    val viewModel: ProductViewModel?,
    val productType: ProductType,
    val onRetryClick: () -> Unit,
    val onMoveClick: () -> Unit,
    val onEditIbanClick: () -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // The arguments keep their first order. Only changed gets bit 0 set before a_2.o, so 4
        // becomes 5; defaults passes unchanged, and p1 is ignored.
        ProductDetailsScreenContent(
            state,
            viewModel,
            productType,
            onRetryClick,
            onMoveClick,
            onEditIbanClick,
            modifier,
            p0,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
