package nl.fennotec.app.more.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import nl.fennotec.app.domain.product.ProductType

// The product details' composables as their compiled restart lambdas call them, with the composer
// and the changed flags.

/** [ProductTypeTitle], the screen's top bar, with the caller's composer. */
fun ProductTypeTitle(
    productType: ProductType,
    onCloseClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { ProductTypeTitle(productType, onCloseClick) }
