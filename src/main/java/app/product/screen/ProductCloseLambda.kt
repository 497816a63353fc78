/*
 * Stores the title bar's arguments so Compose can call it again with them on recomposition.
 */
package app.product.screen

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.product.ProductTypeTitle

// Re-runs the top bar composable when its scope is recomposed
class ProductCloseLambda(
    val productType: ProductType,
    val onCloseClick: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Ignores p1 and passes the stored flags through a_2.o with bit 0 set, so 6 becomes 7 and
        // 7 stays 7.
        ProductTypeTitle(productType, onCloseClick, p0, a_2.o(changed or 1))
    }
}
