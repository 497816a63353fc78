/*
 * Captures the arguments of one ProductPickerRow call so invoke can run that call again with
 * whatever Composer it receives.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel

// Re-invokes the product picker button with its captured arguments on recomposition.
class ProductPickerButtonComposable(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val icon: ProductPickerButtonUIModel.Icon,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // changed or 1 sets the lowest bit of the first mask, so 2 becomes 3, while changed1
        // passes unchanged after it.
        ProductPickerRow(text, enabled, onClick, icon, modifier, p1, changed or 1, changed1);
    }
}
