/*
 * Carries one date's tariffs like EnergyTariffsDashboardResponse, but its average electricity
 * tariff is a period entry with components and dates.
 */
package ko

import ff.b_2
import org.joda.time.DateTime

data class EnergyTariffsDetailsResponse(
    @b_2("tariffsOfDate") val dateTime: DateTime,
    @b_2("reasonNoTariffs") val reasonNoTariffs: String,
    @b_2("averageElectricityTariff") val averageElectricityTariff: EnergyTariffsPeriodResponse?,
    @b_2("electricityTariffs") val electricityTariffs: List<EnergyTariffsPeriodResponse>?,
    @b_2("gasTariffs") val gasTariffs: List<EnergyTariffsPeriodResponse>?,
)
