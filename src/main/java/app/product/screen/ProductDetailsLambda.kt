/*
 * Stores the arguments of the product details form call, so Compose can repeat it on recomposition
 * with the Composer it passes in.
 */
package app.product.screen

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import app.product.ProductViewModel
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.product.ProductDetailsForm

// Re-runs the product details composable when its scope is recomposed
class ProductDetailsLambda(
    val viewModel: ProductViewModel?,
    val productType: ProductType,
    val onMoveClick: () -> Unit,
    val onEditIbanClick: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Ignores p1; changed gets bit 0 set before a_2.o, so 2 becomes 3.
        ProductDetailsForm(viewModel, productType, onMoveClick, onEditIbanClick, p0, a_2.o(changed or 1))
    }
}
