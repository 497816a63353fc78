/*
 * Accepts an item only when its product is a VariableProduct whose tariff is a FixedProduct; a
 * null product is rejected.
 */
package app.predicate

import items.ItemModel
import products.FixedProduct
import products.VariableProduct

object HasTariffFilter : (ItemModel) -> Boolean {

    override fun invoke(item: ItemModel): Boolean {
        val product = item.productInfo.product
        return product != null && product is VariableProduct && product.tariff is FixedProduct
    }
}
