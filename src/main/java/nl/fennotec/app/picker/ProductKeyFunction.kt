package nl.fennotec.app.picker

import androidx.collection.l0_2
import app.product.ui.ProductUIModel

// Content type of a product row in the picker list
internal class ProductKeyFunction : Function1<ProductUIModel, Any?> {
    /**
     * Content type of a product row in the picker list, used by the lazy list to group reusable
     * rows.
     */
    override operator fun invoke(item: ProductUIModel): Any? = l0_2.e(item)
}
