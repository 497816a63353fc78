package tariffs

import app.dashboard.graph.UsageTariffGraphUIModel
import org.joda.time.LocalDate

/**
 * The dynamic contract's electricity tariffs of today on the dashboard: the average, lowest and
 * highest tariff per kWh and the graph of the hourly tariffs, each absent when there is none.
 */
data class TariffsOfTodayUIModel(
    val date: LocalDate,
    val isToday: Boolean,
    val averageTariff: String?,
    val lowestTariff: String?,
    val highestTariff: String?,
    val graph: UsageTariffGraphUIModel?,
)
