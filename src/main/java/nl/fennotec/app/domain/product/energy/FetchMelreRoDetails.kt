/*
 * Resolves the active energy product through FetchProducts, then asks EnergyRepository for that
 * product's EnergyMelreRo details; callers invoke the class like a function from a coroutine.
 */
package nl.fennotec.app.domain.product.energy

import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import energy.melrero.EnergyMelreRo

class FetchMelreRoDetails(
    private val fetchProducts: FetchProducts,
    private val repository: EnergyRepository,
) {
    suspend operator fun invoke(): EnergyMelreRo {
        val products = fetchProducts.fetch(ProductType.Energy)
        return repository.melreRoDetails(products.activeProduct)
    }
}
