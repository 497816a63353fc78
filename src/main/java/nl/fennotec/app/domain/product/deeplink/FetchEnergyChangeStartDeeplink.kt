/*
 * Asks the deeplink gateway for the energy change-start deeplink of the active energy product,
 * fetching the products first on each call.
 */
package nl.fennotec.app.domain.product.deeplink

import deeplink.DeeplinkGateway
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType

public class FetchEnergyChangeStartDeeplink(
    private val repository: DeeplinkGateway,
    private val fetchProducts: FetchProducts,
) {
    public suspend operator fun invoke(): String =
        repository.fetchEnergyChangeStartDeeplink(
            fetchProducts.fetch(ProductType.Energy).activeProduct
        )

    /**
     * Gives the same result as invoke, for callers that call it by name.
     */
    public suspend fun buildDeeplink(): String = invoke()
}
