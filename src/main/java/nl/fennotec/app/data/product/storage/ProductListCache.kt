/*
 * In-memory cache of product lists keyed by product type, kept as observable per-key state. It
 * registers itself with the clearable registry when constructed, so a registry-wide clear empties
 * every entry, while clearProduct drops only one type.
 */
package nl.fennotec.app.data.product.storage

import clearable.Clearable
import clearable.ClearableRegistry
import app.domain.feedback.Product
import nl.fennotec.app.domain.generic.KeyedStateFlowMap
import nl.fennotec.app.domain.product.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ProductListCache constructor(
    clearableRegistry: ClearableRegistry
) : ProductLocalStorage, Clearable {

    private val productsByType = KeyedStateFlowMap<ProductType, List<Product>>()

    init {
        clearableRegistry.register(this)
    }

    override fun clearProduct(productType: ProductType) {
        productsByType.stateMap.remove(productType)
    }

    override fun observeProductNotNull(productType: ProductType): Flow<List<Product>> {
        // Null values are dropped, so collectors see only lists that have been saved.
        return productsByType.getFlow(productType).filterNotNull()
    }

    override fun hasProduct(productType: ProductType): Boolean {
        // A saved empty list still counts as present; only a null value means no product.
        return productsByType.getValue(productType) != null
    }

    override fun clear() {
        productsByType.stateMap.clear()
    }

    override fun saveProducts(products: List<Product>, productType: ProductType) {
        productsByType.setValue(productType, products)
    }
}
