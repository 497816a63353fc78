/*
 * Describes a period between two DateTimes: its total tariff beside commodity, surcharge and
 * energy tax amounts, each net, VAT and gross.
 */
package ko

import ff.b_2
import org.joda.time.DateTime

data class EnergyTariffsPeriodResponse(

    @b_2("totalTariff") val totalTariff : EnergyTariffResponse,
    @b_2("commodity") val commodity : EnergyTariffResponse,
    @b_2("surcharge") val surcharge : EnergyTariffResponse,
    @b_2("energyTax") val energyTax : EnergyTariffResponse,
    @b_2("periodFrom") val periodFrom : DateTime,
    @b_2("periodTo") val periodTo : DateTime,

    )
