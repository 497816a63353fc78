/*
 * Lists days, each with a start and end DateTime and a reason string for missing tariffs.
 */
package ko

import ff.b_2
import org.joda.time.DateTime

data class EnergyTariffsDaysResponse(

    @b_2("tariffDays") val tariffDays: List<EnergyTariffDayResponse>,
)

{
    data class EnergyTariffDayResponse(

        @b_2("reasonNoTariffs") val reasonNoTariffs: String,
        @b_2("start") val start: DateTime,
        @b_2("end") val end: DateTime
    )
}
