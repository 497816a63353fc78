package nl.fennotec.app.domain.product.energy

import app.energy.overview.EnergyUsageCostsOverview
import energy4.DashboardContext
import energy4.DashboardState
import energy4.EnergyMetaData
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
    usageCosts: StatefulData<EnergyUsageCostsOverview>?,
    contractPropositions: StatefulData<EnergyMetaData>,
    dashboardContext: DashboardContext?,
): StatefulData.Data<DashboardState> {
    // The badge (the free-energy banner) shows until the customer has seen it.
    val showBadge = !dataWithSettings.source.isTelnoRaBannerShown()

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
