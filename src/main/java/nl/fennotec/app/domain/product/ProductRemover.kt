package nl.fennotec.app.domain.product

import nl.fennotec.app.domain.product.model.ProductIdentifier
import repository.ProductRepository

/**
 * [ProductRemover] is responsible to remove products from the repositories storage.
 */
class ProductRemover(
    private val productRepository: ProductRepository
) {
    /**
     * Remove a product from the repository with it's [productIdentifier].
     */
    fun removeProduct(
        productType: ProductType,
        productIdentifier: ProductIdentifier
    ) {
        // The repository performs the removal; this method returns nothing.
        productRepository.removeProduct(productType, productIdentifier)
    }
}
