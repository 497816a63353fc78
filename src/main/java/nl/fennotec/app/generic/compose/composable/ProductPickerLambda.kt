/*
 * Captures a ProductPickerButton call, with its UI model, selection state, label, click callback
 * and modifier, and makes it again whenever invoked with a Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel

class ProductPickerLambda(
    val uiModel: ProductPickerButtonUIModel,
    val selected: Boolean,
    val label: String,
    val onClickPicker: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only changed is altered: its lowest bit is forced on before a_2.o, and defaults is
        // forwarded as captured.
        ProductPickerButton(
            uiModel,
            selected,
            label,
            onClickPicker,
            modifier,
            p1,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
