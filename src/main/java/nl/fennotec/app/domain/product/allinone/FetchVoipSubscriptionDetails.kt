package nl.fennotec.app.domain.product.allinone

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import energy.storage.ContractCache
import app.tariff.gas.VoipSubscriptionDetails

/**
 * Use case to fetch VoIP subscription details.
 */
class FetchVoipSubscriptionDetails(
    private val fetchProducts: FetchProducts,
    private val subscriptionRepository: ContractCache,
) {
    /**
     * Fetches the AllInOne product list first because the cached lookup is keyed on its active
     * product. forceRefresh is passed through unchanged to the cache call.
     */
    suspend operator fun invoke(forceRefresh: Boolean): VoipSubscriptionDetails {
        val products =
            fetchProducts.fetch(ProductType.AllInOne)

        return subscriptionRepository.getCachedPayments(
            products.activeProduct,
            forceRefresh,
        )
    }
}
