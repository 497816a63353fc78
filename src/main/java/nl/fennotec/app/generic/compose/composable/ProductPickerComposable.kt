/*
 * Captures all eight values of a ProductPicker call, among them the ProductPickerButtonViewModel
 * state and the visible flag. On each invocation it passes them back into ProductPicker along with
 * the Composer it is given.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.product.ProductPickerButtonViewModel

/**
 * Restart lambda that recomposes [ProductPicker] with the captured arguments.
 */
class ProductPickerComposable(
    val productType: ProductType,
    val enabled: Boolean,
    val modifier: Modifier,
    val state: ProductPickerButtonViewModel,
    val label: String,
    val visible: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // Every field goes through as stored except changedFlags. That one has bit 0 forced on
        // before a_2.o is applied, so 0 is passed in as 1 and 3 stays 3.
        ProductPicker(
            productType = productType,
            enabled = enabled,
            modifier = modifier,
            state = state,
            label = label,
            visible = visible,
            composer = composer,
            changed = androidx.compose.foundation.a_2.o(changedFlags or 1),
            defaultsChanged = defaultFlags,
        )
    }
}
