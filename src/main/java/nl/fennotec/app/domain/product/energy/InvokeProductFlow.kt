/*
 * Chooses the dashboard flow for the active product of a product list. Connection flags are
 * derived once, then the first matching branch wins. An active dynamic contract combines monthly
 * amount, tariffs and usage costs; an active product on a proposition follows the dashboard type.
 * Any other active product gets the active dashboard, and every other status gets a one-off
 * pending dashboard.
 */
package nl.fennotec.app.domain.product.energy

import app.domain.feedback.ProductList
import app.energy.daily.TariffPeriod
import app.energy.overview.EnergyUsageCostsOverview
import energy4.DashboardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.catchFlowErrors
import nl.fennotec.app.domain.generic.catchStatefulErrors
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.invokeProductFlow(
    productList: ProductList,
    isManualRefresh: Boolean,
): Flow<StatefulData<DashboardState>> {
    // The cast throws ClassCastException for a product that is not an EnergyProduct; when called
    // from invokeFlatMapLatestData, that happens inside a flow wrapped by catchStatefulErrors.
    val activeProduct = productList.activeProduct as EnergyProduct
    // Index 0 must stay Gas and index 1 Electricity, since the flags below read them by position.
    val products = listOf(
        EnergyProduct.EnergyConnectionType.Gas,
        EnergyProduct.EnergyConnectionType.Electricity,
    )
    // The sweater campaign applies to products with both gas and electricity
    val sweaterCampaignActive = activeProduct.connectionTypes.containsAll(products)
    // For connection types [Electricity] this gives hasGas false, hasElectricityConsumption true
    // and sweaterCampaignActive false.
    val hasGas = activeProduct.connectionTypes.contains(products[0])
    val hasElectricityConsumption = activeProduct.connectionTypes.contains(products[1])
    val isActive = activeProduct.status == EnergyProduct.Status.Active

    return when {
        // Checked before the proposition branch, so an active dynamic product that is also on a
        // proposition gets the dynamic plan dashboard.
        isActive && activeProduct.contractType == EnergyProduct.ContractType.Dynamic -> {
            // combine emits nothing until each of the three sources has emitted once, then
            // rebuilds the state whenever any of them emits again.
            combine(
                monthlyAmountFlow.observe(isManualRefresh).catchFlowErrors(),
                flow<StatefulData<TariffPeriod.TariffSummaryPeriod.TopicalPeriod>> {
                    fetchTopicalDynamicPricingTariffsFlow(this, activeProduct, isManualRefresh)
                }.catchFlowErrors(),
                flow<StatefulData<EnergyUsageCostsOverview>> {
                    fetchTopicalDynamicPricingUsageCostsFlow(this, activeProduct, isManualRefresh)
                }.catchFlowErrors(),
            ) { monthSuggestion, allTariffs, usageCosts ->
                createDynamicPlanDashboardState(
                    activeProduct,
                    hasGas,
                    hasElectricityConsumption,
                    sweaterCampaignActive,
                    monthSuggestion,
                    allTariffs,
                    usageCosts,
                )
            }
        }

        isActive && activeProduct.isOnProposition() -> {
            // transformLatest cancels the dashboard flow of the previous type as soon as a new
            // type is observed.
            periodHolder.source.observeTelnoRaDashboardType()
                .transformLatest<TelnoRaDashboardType, StatefulData<DashboardState>> { type ->
                    createDashboardOnPropositionFlow(
                        this,
                        type,
                        activeProduct,
                        isManualRefresh,
                        hasGas,
                        hasElectricityConsumption,
                        sweaterCampaignActive,
                        productList,
                    )
                }
        }

        isActive -> {
            createActiveDashboard(
                activeProduct,
                isManualRefresh,
                productList,
                sweaterCampaignActive,
                hasElectricityConsumption,
                hasGas,
            )
        }

        else -> {
            flow<StatefulData<DashboardState>> {
                fetchDashboardFlow(
                    this,
                    activeProduct,
                    isManualRefresh,
                    hasGas,
                    hasElectricityConsumption,
                    sweaterCampaignActive,
                )
            }.catchStatefulErrors()
        }
    }
}
