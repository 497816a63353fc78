/*
 * Stores a new monthly amount for whichever energy product is active at call time, through the
 * energy repository.
 */
package nl.fennotec.app.domain.product.energy

import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType

class UpdateMonthlyAmount(
    private val fetchProducts: FetchProducts,
    private val energyRepository: EnergyRepository,
) {
    suspend operator fun invoke(currentAmount: Long) {
        val product = fetchProducts(ProductType.Energy).activeProduct
        // No repository clear follows this update.
        energyRepository.updateMonthlyAmount(product, currentAmount)
    }
}
