/*
 * Stores the arguments of one ProductCard call, including the item list and the per-item click
 * handler, and replays that call with the given Composer; the incoming flags are not read.
 */
package nl.fennotec.app.support.landing

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.support.landing.model.SupportLandingItem

class ProductSectionLambda(
    val title: String,
    val iconRes: Int,
    val productType: ProductType,
    val items: List<SupportLandingItem>,
    val onClickItem: (SupportLandingItem) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        flags: Int?
    ) {
        // Only changed is altered, with its lowest bit forced on, before a_2.o.
        ProductCard(title, iconRes, productType, items, onClickItem, modifier, composer, a_2.o(changed.or(1)), changed1)
    }
}
