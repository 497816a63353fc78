/*
 * Maps a stream of product-list states to a stream of renewal-offer states for the active product.
 * The no-argument call observes All-in-1 products and hands that stream to the other overload.
 */
package nl.fennotec.app.domain.renewal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.StatefulData.Data
import nl.fennotec.app.domain.generic.StatefulData.Loading
import nl.fennotec.app.domain.generic.flatMapLatestData
import app.domain.feedback.ProductList
import renewals.RenewalRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType

class ObserveAllInOneRenewalOffers(
    private val renewalRepository: RenewalRepository,
    private val observeProducts: ObserveProducts,
) {
    /** The offers of the active All-in-1 product. */
    operator fun invoke() = invoke(observeProducts(ProductType.AllInOne))

    // Loads the renewal offers of the active product each time new product data arrives
    operator fun invoke(productState: Flow<StatefulData<ProductList>>) =
        productState.flatMapLatestData { products ->
            flow {
                val product = products.activeProduct
                // Loading comes first, so each new product list shows a loading state before its
                // offers arrive.
                emit(Loading)
                // If fetchOffers throws, the exception leaves this inner flow, because no error
                // state is emitted here.
                emit(Data(renewalRepository.fetchOffers(product)))
            }
        }
}
