package app.domain.feedback

import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * The products list must not be empty, because activeProduct then calls first() and throws
 * NoSuchElementException.
 */
data class ProductList(
    val products: List<Product>,
    val activeProductIdentifier: ProductIdentifier?
) {
    // Falls back to the first product when no product matches the active identifier
    val activeProduct: Product = products.find { it.identifier == activeProductIdentifier }
        ?: products.first()

    /** [activeProduct], as the contract list reads it. */
    val product: Product get() = activeProduct
    /**
     * Each list keeps the order of products and is empty when no item has that type.
     */
    val energyProducts: List<EnergyProduct> = products.filterIsInstance<EnergyProduct>()
    private val allInOneProducts: List<AllInOneProduct> = products.filterIsInstance<AllInOneProduct>()
    private val mobileProducts: List<MobileProduct> = products.filterIsInstance<MobileProduct>()
}
