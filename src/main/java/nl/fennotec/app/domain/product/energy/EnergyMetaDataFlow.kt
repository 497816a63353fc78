/*
 * Turns the energy product list flow into a metadata flow by handing each list state to
 * emitEnergyMetaDataFor, starting over on each new list.
 */
package nl.fennotec.app.domain.product.energy

import energy4.EnergyMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType

/**
 * The dashboard metadata of the active energy product, following the product list; the list's own
 * loading and error states pass through.
 */
class EnergyMetaDataFlow(
    private val observeProducts: ObserveProducts,
    val dataSource: EnergyRepository,
) {
    /**
     * The block is typed to StatefulData<*> and the result is cast back. Erasure leaves the cast
     * unchecked, so the element type rests on what emitEnergyMetaDataFor emits. A new list cancels
     * the block still running for the previous one.
     */
    @Suppress("UNCHECKED_CAST")
    fun observe(isManualRefresh: Boolean): Flow<StatefulData<EnergyMetaData>> =
        // emitEnergyMetaDataFor emits only the list's loading and error states and the metadata.
        observeProducts.observeProducts(ProductType.Energy).transformLatest<_, StatefulData<*>> { productList ->
            emitEnergyMetaDataFor(this@EnergyMetaDataFlow, productList, isManualRefresh)
        } as Flow<StatefulData<EnergyMetaData>>
}
