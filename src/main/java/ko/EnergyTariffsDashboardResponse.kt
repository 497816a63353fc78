/*
 * Carries tariffs of one date: a reason string, an optional average electricity amount, and
 * optional electricity and gas period lists.
 */
package ko

import ff.b_2
import org.joda.time.DateTime

data class EnergyTariffsDashboardResponse(

    @b_2("tariffsOfDate") val dateTime: DateTime,
    @b_2("reasonNoTariffs") val reasonNoTariffs: String,
    @b_2("averageElectricityTariff") val averageElectricityTariff: EnergyTariffResponse?,
    @b_2("electricityTariffs") val electricityTariffs: List<EnergyTariffsPeriodResponse>?,
    @b_2("gasTariffs") val gasTariffs: List<EnergyTariffsPeriodResponse>?,
)
