/*
 * Wraps inputs that were already collected in a DynamicPlanDashboard, without suspending or
 * fetching anything.
 */
package nl.fennotec.app.domain.product.energy

import app.energy.daily.TariffPeriod
import app.energy.overview.EnergyUsageCostsOverview
import energy4.DashboardState
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.EnergyProduct

/**
 * Creates the [DashboardState.DynamicPlanDashboard] state for an active product on a
 * dynamic contract from the combined suggestion, tariff and usage cost data.
 */
internal fun createDynamicPlanDashboardState(
    activeProduct: EnergyProduct,
    hasGas: Boolean,
    hasElectricityConsumption: Boolean,
    sweaterCampaignActive: Boolean,
    monthSuggestion: StatefulData<MonthlyAmountSuggestion?>?,
    allTariffs: StatefulData<TariffPeriod.TariffSummaryPeriod.TopicalPeriod>?,
    usageCosts: StatefulData<EnergyUsageCostsOverview>?,
): StatefulData.Data<DashboardState> {
    // Only the monthly suggestion is unwrapped with getDataOrNull, so a loading or error
    // suggestion becomes null. Tariffs and usage costs stay StatefulData wrappers, keeping their
    // own loading or error states, and a null argument stays null in the dashboard.
    return StatefulData.Data(
        data = DashboardState.DynamicPlanDashboard(
            activeProduct = activeProduct,
            hasGas = hasGas,
            hasElectricityConsumption = hasElectricityConsumption,
            sweaterCampaignActive = sweaterCampaignActive,
            monthlyAmountSuggestion = monthSuggestion?.getDataOrNull(),
            tariffsOfToday = allTariffs,
            usageCostsOverview = usageCosts,
        ),
    )
}
