/*
 * Fetches the mobile products on each call and passes the active one to the deeplink gateway,
 * which returns the mobile renewal deeplink as a String.
 */
package nl.fennotec.app.domain.product.deeplink

import deeplink.DeeplinkGateway
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType

public class FetchMobileRenewalOfferDeeplink(
    private val repository: DeeplinkGateway,
    private val fetchProducts: FetchProducts,
) {
    public suspend operator fun invoke(): String =
        repository.fetchMobileRenewalDeeplink(
            fetchProducts.fetch(ProductType.Mobile).activeProduct
        )
}
