/*
 * Three states a tariff details period can be in: one with graph and tariffs, one before the
 * start, and a future one.
 */
package app.energy.tariff

import app.dashboard.graph.GraphBarItem
import app.dashboard.graph.UsageTariffGraphUIModel
import app.energy.daily.TariffPeriod.TariffSummaryPeriod.DetailsPeriod
import org.joda.time.LocalDate

sealed interface PeriodItem {

    /**
     * Tariffs split into an electricity average and gas before and after six am, each optional.
     */
    data class PeriodGraph(
        val label: String,
        val date: LocalDate,
        val averageElectricityTariff: EnergySplitTariffUIModel?,
        val preSixAmGasTariff: EnergySplitTariffUIModel?,
        val postSixAmGasTariff: EnergySplitTariffUIModel?,
        val usageTariffGraphUIModel: UsageTariffGraphUIModel?,
        val selectedBar: GraphBarItem? = null,
        val barOverview: EnergyTariffOverviewUIModel? = null,
        val period: DetailsPeriod,
    ) : PeriodItem {
        // The tariffs details' names for the tariffs and the graph.
        val electricityTariff get() = averageElectricityTariff
        /**
         * Alias getters return the same values unchanged.
         */
        val gasPreSixTariff get() = preSixAmGasTariff
        val gasPostSixTariff get() = postSixAmGasTariff
        val usageGraph get() = usageTariffGraphUIModel
    }

    /**
     * A period before the start, with only a label and date.
     */
    data class PreStartPeriod(
        val label: String,
        val date: LocalDate,
    ) : PeriodItem

    /**
     * becomesAvailableDate is a String, shown as given rather than derived from date.
     */
    data class FuturePeriod(
        val label: String,
        val date: LocalDate,
        val becomesAvailableDate: String,
    ) : PeriodItem
}
