/*
 * For a product that is not active, emits a single PendingDashboard holding the contract status
 * and the first metadata value, then completes.
 */
package nl.fennotec.app.domain.product.energy

import energy4.DashboardState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.fetchDashboardFlow(
    flowCollector: FlowCollector<StatefulData<DashboardState>>,
    activeProduct: EnergyProduct,
    isManualRefresh: Boolean,
    hasGas: Boolean,
    hasElectricityConsumption: Boolean,
    sweaterCampaignActive: Boolean,
) {
    val contractStatus = activeProduct.status
    // first() takes only the first emission, whatever state it has, and stops collecting, so later
    // metadata updates do not reach this dashboard; it throws NoSuchElementException if the flow
    // ends without emitting.
    val contractPropositions = metaDataFlow.observe(isManualRefresh).first()
    val pendingState = DashboardState.PendingDashboard(
        activeProduct = activeProduct,
        hasGas = hasGas,
        hasElectricityConsumption = hasElectricityConsumption,
        sweaterCampaignActive = sweaterCampaignActive,
        status = contractStatus,
        metaData = contractPropositions,
    )
    flowCollector.emit(
        StatefulData.Data(data = pendingState)
    )
}
