/*
 * Sets the allocation mandate on whichever energy product is active when called, through the
 * product source, and then clears the energy repository.
 */
package nl.fennotec.app.domain.product.energy

import energydata.EnergyProductSource
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType

class UpdateAllocationMandate(
    private val fetchProducts: FetchProducts,
    private val energyRepository: EnergyRepository,
    private val productSource: EnergyProductSource,
) {
    suspend operator fun invoke(value: Boolean) {
        val product = fetchProducts.fetch(ProductType.Energy).activeProduct
        productSource.setAllocationMandate(product, value)
        // Clearing runs only after setAllocationMandate returns, so if that call throws, the
        // repository is left untouched.
        energyRepository.clear()
    }
}
