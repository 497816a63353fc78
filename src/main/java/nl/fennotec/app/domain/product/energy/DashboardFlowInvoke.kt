/*
 * Turns one product-list value into a flow of dashboard states and forwards everything that flow
 * emits to the given collector.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import energy4.DashboardState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.catchStatefulErrors

internal suspend fun ObserveEnergyDashboard.invokeFlatMapLatestData(
    flowCollector: FlowCollector<StatefulData<DashboardState>>,
    productList: StatefulData<ProductList>,
    isManualRefresh: Boolean,
) {
    // Error and Loading pass through unchanged, since they carry no product list to build a
    // dashboard from.
    val dashboardFlow = when (productList) {
        is StatefulData.Data -> flow<StatefulData<DashboardState>> {
            // Loading goes out first so the consumer sees it while the product flow starts;
            // catchStatefulErrors wraps the whole block, including failures from
            // invokeProductFlow.
            emit(StatefulData.Loading)
            emitAll(
                invokeProductFlow(
                    productList = productList.data,
                    isManualRefresh = isManualRefresh,
                )
            )
        }.catchStatefulErrors()

        is StatefulData.Error -> flowOf(productList)
        is StatefulData.Loading -> flowOf(productList)
    }
    flowCollector.emitAll(dashboardFlow)
}
