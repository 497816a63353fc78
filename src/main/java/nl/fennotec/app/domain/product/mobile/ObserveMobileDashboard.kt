/*
 * Builds the mobile dashboard state from a stream of product-list states. For each loaded list it
 * emits Loading, then an Active state with usages from the repository or a Pending state,
 * depending on the active product's subscription status. Loading and Error list states are
 * forwarded as they are, and flatMapLatest drops the work for an older list once a newer state
 * arrives.
 */
package nl.fennotec.app.domain.product.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import mobile.MobileProductState
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.emitCaughtErrorsAsState
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.MobileProduct
import app.domain.feedback.ProductList
import repository.MobileRepository

class ObserveMobileDashboard(
    private val productRepository: ObserveProducts,
    private val dashboardRepository: MobileRepository,
) {
    /**
     * isManualRefresh reaches the repository only for Active subscriptions; Created subscriptions
     * never call the repository.
     */
    operator fun invoke(
        isManualRefresh: Boolean,
        productListFlow: Flow<StatefulData<ProductList>> = productRepository.observeProducts(ProductType.Mobile)
    ): Flow<StatefulData<MobileProductState>> {
        return productListFlow.flatMapLatest { productList ->
            when (productList) {
                is StatefulData.Data ->
                    flow {
                        emit(StatefulData.Loading)
                        // The cast assumes that the active product of a Mobile list is a
                        // MobileProduct. Any other type throws a ClassCastException inside the
                        // inner flow, so it goes through emitCaughtErrorsAsState like any other
                        // failure.
                        val activeProduct = productList.data.activeProduct as MobileProduct
                        // The when covers both statuses without an else branch, so a new
                        // SubscriptionStatus value needs its own branch here.
                        val product: MobileProductState = when (activeProduct.subscriptionStatus) {
                            MobileProduct.SubscriptionStatus.Active ->
                                createActiveDashboard(isManualRefresh, activeProduct)
                            MobileProduct.SubscriptionStatus.Created -> MobileProductState.Pending(activeProduct)
                        }
                        emit(StatefulData.Data(product))
                    }.emitCaughtErrorsAsState()
                is StatefulData.Loading -> flowOf(productList)
                is StatefulData.Error -> flowOf(productList)
            }
        }
    }

    private suspend fun createActiveDashboard(
        isManualRefresh: Boolean,
        product: MobileProduct,
    ): MobileProductState.Active {
        // The value returned by authenticate, keyed by the product's productId, becomes the usages
        // of the Active state.
        val usages = dashboardRepository.authenticate(
            subscriptionId = product.identifier.productId,
            isManualRefresh = isManualRefresh,
        )
        return MobileProductState.Active(product, usages)
    }
}
