/*
 * Holds every argument of one ProductPickerContent call, including the product list, the product
 * type and the click callback, and makes that same call again when invoked with a Composer.
 */
package nl.fennotec.app.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.product.ui.ProductUIModel
import cl.b_2
import nl.fennotec.app.domain.product.ProductType

internal class ProductPickerContentLambda(
    private val products: b_2<ProductUIModel>,
    private val productType: ProductType,
    private val onPickerItemClicked: (ProductUIModel) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        it: Int,
    ) {
        // The stored changed flags get their lowest bit set before going through
        // updateChangedFlags, and the default bits are passed on unchanged.
        ProductPickerContent(
            products = products,
            productType = productType,
            onPickerItemClicked = onPickerItemClicked,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(flags = changed or 1),
            default = defaultBits,
        )
    }
}
