/*
 * Turns a stream of mobile product-list states into a stream of SIM card states. Each loaded list
 * starts a repository lookup for its active product, while Loading and Error list states are
 * passed through unchanged. Because of flatMapLatest, a lookup still running is cancelled when a
 * newer list state arrives, so only the latest list produces a result.
 */
package nl.fennotec.app.domain.product.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import mobile.MobileSimCard
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.catchStatefulErrors
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import app.domain.feedback.ProductList
import repository.MobileRepository

internal class FetchSimCardDetails(
    private val productRepository: ObserveProducts,
    private val simCardRepository: MobileRepository,
) {
    /**
     * A caller may pass its own list flow in place of the default observation of Mobile products.
     */
    operator fun invoke(
        productListFlow: Flow<StatefulData<ProductList>> = productRepository.observeProducts(ProductType.Mobile)
    ): Flow<StatefulData<MobileSimCard>> {
        return productListFlow.flatMapLatest { productList ->
            when (productList) {
                is StatefulData.Data ->
                    flow<StatefulData<MobileSimCard>> {
                        // Loading comes first so that observers see a pending state between the
                        // list arriving and the card details being ready.
                        emit(StatefulData.Loading)
                        // A failing lookup emits an Error state, so the returned flow goes on
                        // with the next product list.
                        val simCard = fetchSimCardDetails(productList.data)
                        emit(StatefulData.Data(simCard))
                    }.catchStatefulErrors()
                is StatefulData.Loading -> flowOf(productList)
                is StatefulData.Error -> flowOf(productList)
            }
        }
    }

    /**
     * The lookup is keyed by the active product's productId, and the fetched details are returned
     * together with the whole list they came from.
     */
    private suspend fun fetchSimCardDetails(productList: ProductList): MobileSimCard {
        val details =
            simCardRepository.getSimCardDetails(productList.activeProduct.identifier.productId)
        return MobileSimCard(
            productList = productList,
            details = details,
        )
    }
}
