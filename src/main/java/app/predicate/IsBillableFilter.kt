/*
 * Accepts an item whose product is either a FixedProduct or a VariableProduct; a null or any other
 * product gives false.
 */
package app.predicate

import items.ItemModel
import products.FixedProduct
import products.VariableProduct

object IsBillableFilter : (ItemModel) -> Boolean {

    override fun invoke(item: ItemModel): Boolean {
        val product = item.productInfo.product
        return product != null && (product is FixedProduct || product is VariableProduct)
    }
}
