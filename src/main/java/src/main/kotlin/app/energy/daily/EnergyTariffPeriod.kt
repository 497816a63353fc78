/*
 * Groups four energy amounts (tariff, commodity, surcharge and energy tax) with the time range
 * they cover.
 */
package app.energy.daily

import energy4.EnergyAmount
import org.joda.time.DateTime

data class EnergyTariffPeriod(
    val tariff: EnergyAmount,
    val commodity: EnergyAmount,
    val surcharge: EnergyAmount,
    val energyTax: EnergyAmount,
    val fromDateTime: DateTime,
    val toDateTime: DateTime
)
