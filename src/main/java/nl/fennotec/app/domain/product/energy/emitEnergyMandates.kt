/*
 * Streams energy mandates for one product list into the receiving collector. It opens a dashboard
 * context stream without manual refresh, maps it through EnergyMandatesMapFlow and emits Loading
 * ahead of the mapped items.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StatefulData<*>>.emitEnergyMandates(
    repository: EnergyMandateRepository,
    productList: ProductList,
) {
    val contextFlow = repository
        .observeDashboardContexts(productList, isManualRefresh = false)

    val dashboards = EnergyMandatesMapFlow(
        source = contextFlow,
        productList = productList,
        repository = repository
    )

    // Loading first, then one mandates item per dashboard context
    this@emitEnergyMandates.emit(StatefulData.Loading)
    // Suspends until the context stream ends, sending each mapped item straight to this receiver.
    dashboards.collect(this@emitEnergyMandates)
}
