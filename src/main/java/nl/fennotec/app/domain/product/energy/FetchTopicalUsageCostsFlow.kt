/*
 * Fetches the latest usage costs once through usageCostRepository and emits them as a single Data
 * value, for both the dynamic plan and the free-energy dashboards; repository exceptions propagate
 * to the collector.
 */
package nl.fennotec.app.domain.product.energy

import app.energy.overview.EnergyUsageCostsOverview
import kotlinx.coroutines.flow.FlowCollector
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.fetchTopicalDynamicPricingUsageCostsFlow(
    flowCollector: FlowCollector<StatefulData<EnergyUsageCostsOverview>>,
    activeProduct: EnergyProduct,
    isManualRefresh: Boolean,
) {
    val dynamicPricingUsageCosts = usageCostRepository.getLatestUsageCost(activeProduct, isManualRefresh)
    flowCollector.emit(
        StatefulData.Data(
            data = dynamicPricingUsageCosts,
        )
    )
}
