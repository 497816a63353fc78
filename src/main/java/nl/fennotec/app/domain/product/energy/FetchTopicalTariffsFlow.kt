/*
 * Fetches the topical dynamic pricing tariffs once through tariffRepository and emits them as a
 * single Data value; an exception from the repository propagates to whoever collects the flow.
 */
package nl.fennotec.app.domain.product.energy

import app.energy.daily.TariffPeriod
import kotlinx.coroutines.flow.FlowCollector
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.fetchTopicalDynamicPricingTariffsFlow(
    flowCollector: FlowCollector<StatefulData<TariffPeriod.TariffSummaryPeriod.TopicalPeriod>>,
    activeProduct: EnergyProduct,
    isManualRefresh: Boolean,
) {
    val dynamicPricingTariffs = tariffRepository.getTopicalTariffs(activeProduct, isManualRefresh)
    flowCollector.emit(
        StatefulData.Data(data = dynamicPricingTariffs)
    )
}
