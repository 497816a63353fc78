/*
 * Maps a stream of product-list states to a stream of booleans saying whether the active product
 * is an energy product on a dynamic contract. Each upstream item gives exactly one emission, in
 * the same order. Error and Loading states are forwarded with their own kind.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.model.EnergyProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveIsActiveEnergyProductDynamicMapData(
    private val upstream: Flow<StatefulData<ProductList>>,
) : Flow<StatefulData<Boolean>> {
    override suspend fun collect(collector: FlowCollector<StatefulData<Boolean>>) {
        upstream.collect { data ->
            val result: StatefulData<Boolean> = when (data) {
                is StatefulData.Data -> {
                    // A missing or non-energy active product gives Data(false), not an error,
                    // because the safe cast yields null and null never equals Dynamic.
                    val activeProduct = data.data.activeProduct as? EnergyProduct
                    StatefulData.Data(activeProduct?.contractType == EnergyProduct.ContractType.Dynamic)
                }
                is StatefulData.Error -> StatefulData.Error(data.error)
                StatefulData.Loading -> StatefulData.Loading
            }
            collector.emit(result)
        }
    }
}
