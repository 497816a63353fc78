/*
 * Lists the start and end of each usage and costs period; the JSON key usageCostsPeriods is read
 * into periods.
 */
package app.energy

import json.JsonKey
import org.joda.time.DateTime

data class EnergyUsageCostsPeriodsResponse(
    @JsonKey("usageCostsPeriods") val periods: List<Period>
) {
    data class Period(
        @JsonKey("start") val start: DateTime,
        @JsonKey("end") val end: DateTime
    )
}
