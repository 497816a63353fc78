/*
 * Derives a dynamic-contract flag from the energy product list flow.
 */
package nl.fennotec.app.domain.product.energy

import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType

/** Whether the active energy product is on a dynamic contract, as the energy products change. */
class ObserveIsActiveEnergyProductDynamic(private val observeProducts: ObserveProducts) {
    /**
     * All mapping happens in ObserveIsActiveEnergyProductDynamicMapData; this class only picks the
     * Energy product type.
     */
    operator fun invoke(): Flow<StatefulData<Boolean>> =
        ObserveIsActiveEnergyProductDynamicMapData(observeProducts(ProductType.Energy))
}
