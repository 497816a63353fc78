package nl.fennotec.app.domain.product.energy

import kotlinx.coroutines.flow.FlowCollector
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.fetchTopicalDynamicPricingUsageCostsFlow(
    flowCollector: FlowCollector<StatefulData<Any?>>,
    activeProduct: EnergyProduct,
    isManualRefresh: Boolean,
) {
    // Emits one value wrapped as Data; repository exceptions propagate to the enclosing flow's
    // error handling.
    val dynamicPricingUsageCosts = dynamicPricingUsageCostRepository.getTopicalUsageCosts(activeProduct, isManualRefresh)
    flowCollector.emit(
        StatefulData.Data(
            data = dynamicPricingUsageCosts,
        )
    )
}
