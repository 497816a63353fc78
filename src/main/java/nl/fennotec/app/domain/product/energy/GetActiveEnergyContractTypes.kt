/*
 * Collects the distinct contract types across all energy products from the first data value of the
 * observed product stream.
 */
package nl.fennotec.app.domain.product.energy

import kotlinx.coroutines.flow.first
import nl.fennotec.app.domain.generic.filterAndUnwrapData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct

class GetActiveEnergyContractTypes(
    private val productRepository: ObserveProducts,
) {

    /**
     * Products without a contract type are skipped, and the set keeps first-seen order, so two
     * products of one type give a single entry and no typed products give an empty list.
     */
    suspend operator fun invoke(): List<EnergyProduct.ContractType> {
        // first() suspends until the filtered flow emits and then stops collecting, so the result
        // is a one-time snapshot.
        val products = productRepository.observeProducts(ProductType.Energy).filterAndUnwrapData().first()

        // Distinct contract types of all energy products
        return products.energyProducts
            .mapNotNull { it.contractType }
            .toSet()
            .toList()
    }
}
