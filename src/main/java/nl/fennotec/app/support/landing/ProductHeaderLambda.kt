/*
 * Stores the arguments of one ProductCardHeader call (title, icon resource, product type and
 * modifier) and replays that call when invoked with a Composer, ignoring the flags it is given.
 */
package nl.fennotec.app.support.landing

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType

class ProductHeaderLambda(
    val title: String,
    val iconRes: Int,
    val productType: ProductType,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int?
    ) {
        ProductCardHeader(title, iconRes, productType, modifier, composer, a_2.o(changed.or(1)), changed1)
    }
}
