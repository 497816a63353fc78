/*
 * Looks up energy products and requests, from the energy repository, the comparison for the active
 * product at the given date, with the final argument always false.
 */
package nl.fennotec.app.domain.product.energy.comparison

import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import org.joda.time.LocalDate

class FetchEnergyHouseHoldUsageComparison(
    private val fetchProducts: FetchProducts,
    private val repository: EnergyRepository,
) {
    suspend operator fun invoke(givenMoment: LocalDate) =
        repository.fetchComparison(
            fetchProducts.fetch(ProductType.Energy).activeProduct, givenMoment, false
        )
}
