/*
 * Follows the energy product list and, for each list state, delegates the suggestion work to a
 * fresh ObserveMonthlyAmountSuggestionFlatMapLatest.
 */
package nl.fennotec.app.domain.product.energy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion

/**
 * The monthly amount suggestion of the active energy product, following the product list: for each
 * list, loading and then the suggestion; the list's own loading and error states pass through.
 */
class MonthlyAmountSuggestionFlow(
    private val observeProducts: ObserveProducts,
    val dataSource: EnergyRepository,
) {
    /**
     * A new helper is built for each list state and transformLatest cancels the previous one.
     * isManualRefresh is fixed for the whole life of the flow, so a refresh needs a new call to
     * observe.
     */
    fun observe(isManualRefresh: Boolean): Flow<StatefulData<MonthlyAmountSuggestion?>> =
        observeProducts.observeProducts(ProductType.Energy).transformLatest { productList ->
            ObserveMonthlyAmountSuggestionFlatMapLatest(this@MonthlyAmountSuggestionFlow, isManualRefresh)
                .transform(this, productList)
        }
}
