/*
 * Expands one product-list state into the suggestion states it pushes to the given collector. For
 * loaded products it emits Loading, then looks up one suggestion for the active product and emits
 * it as Data. Error and Loading inputs are each forwarded as a single item. The manual-refresh
 * flag is fixed per instance and goes into every lookup.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ObserveMonthlyAmountSuggestionFlatMapLatest(
    private val suggestionFlow: MonthlyAmountSuggestionFlow,
    private val isManualRefresh: Boolean,
) {
    suspend fun transform(
        collector: FlowCollector<StatefulData<MonthlyAmountSuggestion?>>,
        data: StatefulData<ProductList>,
    ) {
        val result: Flow<StatefulData<MonthlyAmountSuggestion?>> = when (data) {
            is StatefulData.Data -> flow {
                emit(StatefulData.Loading)
                // Only the first value of the data source's stream is taken, so later updates from
                // that source are not followed.
                val amount = suggestionFlow.dataSource.observeMonthlyAmountSuggestion(data.data.activeProduct, isManualRefresh).first()
                emit(StatefulData.Data(amount))
            }
            is StatefulData.Error -> flowOf(StatefulData.Error(data.error))
            StatefulData.Loading -> flowOf(StatefulData.Loading)
        }
        // emitAll suspends until the chosen flow completes, so transform returns only after all
        // its states have been sent.
        collector.emitAll(result)
    }
}
