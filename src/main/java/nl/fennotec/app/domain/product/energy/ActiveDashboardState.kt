/*
 * Builds the ActiveDashboard state for an active product from metadata, dashboard context and a
 * monthly amount suggestion that were already fetched. It calls getMonthlyUsage only when the
 * mandate state permits it. Both return paths carry the same fields and differ only in
 * monthlyUsage.
 */
package nl.fennotec.app.domain.product.energy

import energy4.DashboardContext
import energy4.DashboardState
import energy4.EnergyMetaData
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.product.energy.error.MetaCallFailed
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.EnergyProduct

internal suspend fun ObserveEnergyDashboard.createActiveDashboardState(
    activeProduct: EnergyProduct,
    hasGas: Boolean,
    hasElectricityConsumption: Boolean,
    sweaterCampaignActive: Boolean,
    isManualRefresh: Boolean,
    meta: StatefulData<EnergyMetaData>,
    dashboardContext: DashboardContext?,
    monthSuggestion: StatefulData<MonthlyAmountSuggestion?>?,
): StatefulData.Data<DashboardState> {
    // A meta value that holds no data, such as loading or error, fails the whole call with
    // MetaCallFailed instead of building a dashboard.
    val metaData: EnergyMetaData = meta.getDataOrNull()
        ?: throw MetaCallFailed()

    val mandateState: State = metaData.state ?: throw IllegalStateException("Mandate state is null")
    // NoMandate and NonSmartMeter return early with monthlyUsage null and skip the usage fetch;
    // any other state falls through.
    if (mandateState == State.NoMandate || mandateState == State.NonSmartMeter) {
        return StatefulData.Data(
            data = DashboardState.ActiveDashboard(
                activeProduct = activeProduct,
                hasGas = hasGas,
                hasElectricityConsumption = hasElectricityConsumption,
                sweaterCampaignActive = sweaterCampaignActive,
                metaData = meta,
                mandates = dashboardContext,
                monthlyUsage = null,
                monthlyAmountSuggestion = monthSuggestion?.getDataOrNull(),
            )
        )
    }

    // Only reached for a non-null state other than the two above; the original meta wrapper, not
    // the unwrapped metaData, goes into the state.
    val usage = getMonthlyUsage(activeProduct, isManualRefresh)

    return StatefulData.Data(
        data = DashboardState.ActiveDashboard(
            activeProduct = activeProduct,
            hasGas = hasGas,
            hasElectricityConsumption = hasElectricityConsumption,
            sweaterCampaignActive = sweaterCampaignActive,
            metaData = meta,
            mandates = dashboardContext,
            monthlyUsage = usage,
            monthlyAmountSuggestion = monthSuggestion?.getDataOrNull(),
        )
    )
}
