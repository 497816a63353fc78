/*
 * Creates an extra-data order for the active mobile product. It fetches the mobile product list,
 * takes the active product's id, and passes that id with the bundle id and number to the
 * repository, returning the resulting order.
 */
package nl.fennotec.app.domain.product.mobile

import mobile.MobileOrder
import repository.MobileRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import app.domain.feedback.ProductList

class CreateMobileExtraDataOrder(
    val mobileRepository: MobileRepository,
    val fetchProducts: FetchProducts,
) {
    suspend fun createOrder(bundleId: Int, number: String): MobileOrder {
        val products: ProductList = fetchProducts.fetch(ProductType.Mobile)
        val productNumber = products.activeProduct.identifier.productId
        return mobileRepository.createExtraDataOrder(bundleId, productNumber, number)
    }
}
