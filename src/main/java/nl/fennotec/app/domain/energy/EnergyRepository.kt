package nl.fennotec.app.domain.energy

import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.Product

/**
 * Energy contract data from the energy API, cached per product.
 */
interface EnergyRepository {
    /**
     * A manual refresh skips the cached suggestion and fetches a new one.
     */
    suspend fun getMonthlyAmountSuggestion(product: Product, isManualRefresh: Boolean): MonthlyAmountSuggestion
}
