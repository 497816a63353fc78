/*
 * Models the four variants an energy dashboard can take. Each variant is a data class that shares
 * the active product and three flags for gas, electricity consumption and the sweater campaign.
 * Because the class is sealed, a when over DashboardState can cover every variant without an else
 * branch. The variants differ only in the extra data they carry, much of it wrapped in
 * StatefulData and often nullable.
 */
package energy4

import app.energy.daily.TariffPeriod
import app.energy.overview.EnergyUsageCostsOverview
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.domain.product.model.EnergyProduct

sealed class DashboardState {
    abstract val activeProduct: EnergyProduct
    abstract val hasGas: Boolean
    abstract val hasElectricityConsumption: Boolean
    abstract val sweaterCampaignActive: Boolean

    /**
     * Its constructor lists sweaterCampaignActive before hasElectricityConsumption, unlike the
     * other variants, so positional arguments must follow this order; it adds usageCostsOverview
     * and shouldShowTelnoRaBanner and has no monthlyUsage.
     */
    data class TelnoRaDashboard(
        override val activeProduct: EnergyProduct,
        override val hasGas: Boolean,
        override val sweaterCampaignActive: Boolean,
        override val hasElectricityConsumption: Boolean,
        val metaData: StatefulData<EnergyMetaData>,
        val mandates: DashboardContext?,
        val monthlyAmountSuggestion: MonthlyAmountSuggestion?,
        val usageCostsOverview: StatefulData<EnergyUsageCostsOverview>?,
        val shouldShowTelnoRaBanner: Boolean,
    ) : DashboardState()

    data class ActiveDashboard(
        override val activeProduct: EnergyProduct,
        override val hasGas: Boolean,
        override val hasElectricityConsumption: Boolean,
        override val sweaterCampaignActive: Boolean,
        val metaData: StatefulData<EnergyMetaData>,
        val mandates: DashboardContext?,
        val monthlyUsage: EnergyMonthlyUsage?,
        val monthlyAmountSuggestion: MonthlyAmountSuggestion?,
    ) : DashboardState()

    /**
     * This is the only variant carrying a product status, and its metaData is nullable, unlike the
     * non-null StatefulData in the telnoRa and active variants.
     */
    data class PendingDashboard(
        override val activeProduct: EnergyProduct,
        override val hasGas: Boolean,
        override val hasElectricityConsumption: Boolean,
        override val sweaterCampaignActive: Boolean,
        val status: EnergyProduct.Status,
        val metaData: StatefulData<EnergyMetaData>?,
    ) : DashboardState()

    /**
     * Carries neither metaData nor mandates; tariffsOfToday holds the topical tariff period
     * instead.
     */
    data class DynamicPlanDashboard(
        override val activeProduct: EnergyProduct,
        override val hasGas: Boolean,
        override val hasElectricityConsumption: Boolean,
        override val sweaterCampaignActive: Boolean,
        val monthlyAmountSuggestion: MonthlyAmountSuggestion?,
        val tariffsOfToday: StatefulData<TariffPeriod.TariffSummaryPeriod.TopicalPeriod>?,
        val usageCostsOverview: StatefulData<EnergyUsageCostsOverview>?,
    ) : DashboardState()
}
