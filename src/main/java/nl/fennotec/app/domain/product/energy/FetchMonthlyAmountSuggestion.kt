/*
 * Builds a monthly amount suggestion for the active energy product: the energy products are
 * fetched first, then the repository produces the suggestion for the active one.
 */
package nl.fennotec.app.domain.product.energy

import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion

class FetchMonthlyAmountSuggestion(
    private val fetchProducts: FetchProducts,
    private val repository: EnergyRepository,
) {
    suspend operator fun invoke(
        emailMonthlySpecification: Boolean,
    ): MonthlyAmountSuggestion {
        val products = fetchProducts.fetch(ProductType.Energy)
        // The email flag is passed through unchanged; this class does not read it.
        return repository.getMonthlyAmountSuggestion(products.activeProduct, emailMonthlySpecification)
    }
}
