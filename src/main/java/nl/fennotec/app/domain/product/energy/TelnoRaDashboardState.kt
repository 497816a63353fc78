package nl.fennotec.app.domain.product.energy

import energy4.DashboardContext
import energy4.DashboardState
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.EnergyProduct

/**
 * Builds the free-energy dashboard; the arguments are positional, so their order must match the
 * TelnoRaDashboard constructor.
 */
internal suspend fun ObserveEnergyDashboard.createTelnoRaDashboardState(
    activeProduct: EnergyProduct,
    hasGas: Boolean,
    sweaterCampaignActive: Boolean,
    hasElectricityConsumption: Boolean,
    monthSuggestion: StatefulData<MonthlyAmountSuggestion?>?,
    usageCosts: StatefulData<Any?>?,
    contractPropositions: StatefulData<Any?>?,
    dashboardContext: DashboardContext?,
): StatefulData.Data<DashboardState> {
    // The badge shows only when the user has not dismissed it locally and the remote settings have
    // not disabled it.
    val showBadge = !badgeSettings.localSettings.isBadgeDismissed() && !badgeSettings.remoteSettings.isBadgeDisabled()

    return StatefulData.Data(
        data = DashboardState.TelnoRaDashboard(
            activeProduct,
            hasGas,
            sweaterCampaignActive,
            hasElectricityConsumption,
            contractPropositions,
            dashboardContext,
            monthSuggestion?.getDataOrNull(),
            usageCosts,
            showBadge,
        )
    )
}
