/*
 * Lists the extra-data bundles for the active mobile product. It fetches the mobile product list,
 * takes the active product's id, and asks the repository for the bundles linked to that id.
 */
package nl.fennotec.app.domain.product.mobile

import mobile.extradata.MobileExtraDataBundle
import repository.MobileRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import app.domain.feedback.ProductList

class FetchMobileExtraData(
    val mobileRepository: MobileRepository,
    val fetchProducts: FetchProducts,
) {
    suspend fun fetchExtraData(): List<MobileExtraDataBundle> {
        val products: ProductList = fetchProducts.fetch(ProductType.Mobile)
        val productNumber = products.activeProduct.identifier.productId
        return mobileRepository.fetchMobileExtraData(productNumber)
    }
}
