/*
 * Fills a lazy list with one clickable ProductPickerItem per product, and hands the tapped product
 * to onPickerItemClicked.
 */
package nl.fennotec.app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.product.ui.ProductUIModel
import cl.b_2

internal class ProductListContent(
    private val products: b_2<ProductUIModel>,
    private val onPickerItemClicked: (ProductUIModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        // ProductKeyFunction supplies the content type of each row, which lets the lazy list reuse
        // compositions between rows of the same type.
        it.items(
            items = products,
            contentType = ProductKeyFunction(),
        ) { item ->
            ProductPickerItem(
                product = item,
                modifier = Modifier.clickable { onPickerItemClicked(item) },
            )
        }
    }
}
