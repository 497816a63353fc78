/*
 * Holds an optional list of daily usage and costs entries and an optional entry for the last day.
 */
package app.energy

import json.JsonKey

data class EnergyUsageCostsOverviewResponse(
    @JsonKey("usageCostsPerDay") val usageCostsPerDay: List<EnergyUsageCostsPeriodResponse>?,
    @JsonKey("usageCostsLastDay") val usageCostsLastDay: EnergyUsageCostsPeriodResponse?
)
