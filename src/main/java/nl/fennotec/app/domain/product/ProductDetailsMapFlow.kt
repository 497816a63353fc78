/*
 * Implements Flow directly. Each collect maps every product-list state from upstream to a details
 * state for the active product, taking payment data from the fetcher's mapper. Error and Loading
 * pass through in kind.
 */
package nl.fennotec.app.domain.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import nl.fennotec.app.domain.generic.StatefulData
import app.domain.feedback.ProductDetails
import app.domain.feedback.ProductList

/**
 * Flow that expands each product list from the upstream flow
 * with product details such as IBAN and collectionDate.
 */
class ProductDetailsMapFlow(
    private val upstream: Flow<StatefulData<ProductList>>,
    private val outer: ProductFetcher,
    private val productType: ProductType
) : Flow<StatefulData<ProductDetails>> {
    /**
     * Each collect call collects upstream anew, so two collectors mean two upstream collections
     * and separate mapper lookups.
     */
    override suspend fun collect(collector: FlowCollector<StatefulData<ProductDetails>>) {
        upstream.map {
            when (it) {
                is StatefulData.Data -> {
                    // payment may be null; then iban and collectionDate are null while address is
                    // still set.
                    val payment = outer.mapper.getProductPaymentDetails(productType, it.data.activeProduct)

                    StatefulData.Data(
                        ProductDetails(
                            address = it.data.activeProduct.address,
                            iban = payment?.iban,
                            collectionDate = payment?.collectionDate,
                        )
                    )
                }

                is StatefulData.Error -> StatefulData.Error(it.error)
                StatefulData.Loading -> StatefulData.Loading
            }
        }.collect {
            collector.emit(it)
        }
    }
}
