/*
 * Makes one ProductPickerItem call again for the stored product each time it is invoked with a
 * Composer. The stored changed flags get their lowest bit set and pass through updateChangedFlags,
 * while the default bits stay as stored.
 */
package nl.fennotec.app.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.product.ui.ProductUIModel

internal class ProductItemContent(
    private val item: ProductUIModel,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        it: Int,
    ) {
        ProductPickerItem(
            product = item,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(flags = changed or 1),
            default = defaultBits,
        )
    }
}
