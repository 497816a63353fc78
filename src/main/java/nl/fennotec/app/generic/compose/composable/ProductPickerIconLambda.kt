/*
 * Stores every argument of one ProductPickerContent call so that the call can be made again later
 * with a new Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel

class ProductPickerIconLambda(
    val text: String,
    val selected: Boolean,
    val onClick: () -> Unit,
    val icon: ProductPickerButtonUIModel.Icon?,
    val modifier: Modifier,
    val enabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments keep ProductPickerContent's order. changed gets its lowest bit set before it
        // goes through a_2.o, while defaults passes unchanged.
        ProductPickerContent(
            text,
            selected,
            onClick,
            icon,
            modifier,
            enabled,
            p1,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
