/*
 * Builds the dashboard flow for an active product on a proposition, chosen by the observed
 * TelnoRaDashboardType, and forwards it to the collector. Regular reuses the active dashboard that
 * other active products get, while Free combines four sources into the free-energy dashboard. It
 * is called inside transformLatest, so forwarding stops when a new type arrives.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import energy4.DashboardState
import app.energy.overview.EnergyUsageCostsOverview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.catchFlowErrors
import nl.fennotec.app.domain.generic.catchStatefulErrors
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.createDashboardOnPropositionFlow(
    flowCollector: FlowCollector<StatefulData<DashboardState>>,
    type: TelnoRaDashboardType,
    activeProduct: EnergyProduct,
    isManualRefresh: Boolean,
    hasGas: Boolean,
    hasElectricityConsumption: Boolean,
    sweaterCampaignActive: Boolean,
    productList: ProductList,
) {
    // Used as a value, so the compiler requires every TelnoRaDashboardType to be covered.
    val telnoRaDashboardFlow = when (type) {
        TelnoRaDashboardType.Regular -> {
            createActiveDashboard(
                activeProduct,
                isManualRefresh,
                productList,
                sweaterCampaignActive,
                hasElectricityConsumption,
                hasGas,
            )
        }

        TelnoRaDashboardType.Free -> {
            // No free-energy state appears until all four sources have emitted once; after that,
            // any new value from one of them rebuilds the state with the latest values of the
            // others.
            combine(
                monthlyAmountFlow.observe(isManualRefresh).catchFlowErrors(),
                flow<StatefulData<EnergyUsageCostsOverview>> {
                    fetchTopicalDynamicPricingUsageCostsFlow(this, activeProduct, isManualRefresh)
                }.catchFlowErrors(),
                metaDataFlow.observe(isManualRefresh).catchStatefulErrors(),
                // Only an active product has a dashboard context
                (if (activeProduct.status == EnergyProduct.Status.Active) {
                    periodHolder.source.observeDashboardContext(activeProduct, isManualRefresh)
                } else {
                    // flowOf(null) emits once, so combine does not wait forever for a context.
                    flowOf(null)
                }).catchFlowErrors(),
            ) { monthSuggestion, usageCosts, contractPropositions, dashboardContext ->
                createTelnoRaDashboardState(
                    activeProduct,
                    hasGas,
                    sweaterCampaignActive,
                    hasElectricityConsumption,
                    monthSuggestion,
                    usageCosts,
                    contractPropositions,
                    dashboardContext,
                )
            }
        }
    }
    // Suspends until the chosen flow completes or the collection is cancelled.
    flowCollector.emitAll(telnoRaDashboardFlow)
}
