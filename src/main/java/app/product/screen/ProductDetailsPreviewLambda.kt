/*
 * Holds the same arguments as ProductDetailsLambda and repeats the same product details form call,
 * so both redraw the form the same way.
 */
package app.product.screen

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import app.product.ProductViewModel
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.product.ProductDetailsForm

// Re-runs the product details composable when its scope is recomposed
class ProductDetailsPreviewLambda(
    val viewModel: ProductViewModel?,
    val productType: ProductType,
    val onMoveClick: () -> Unit,
    val onEditIbanClick: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // As in ProductDetailsLambda, p1 is ignored and changed reaches a_2.o with bit 0 set, so 0
        // becomes 1.
        ProductDetailsForm(viewModel, productType, onMoveClick, onEditIbanClick, p0, a_2.o(changed or 1))
    }
}
