/*
 * Wraps the list of overview periods, each holding its own per-period breakdown and total.
 */
package app.energy

import json.JsonKey

data class EnergyUsageCostsDetailsResponse(
    @JsonKey("overviewPeriods") val overviewPeriods: List<EnergyUsageCostsDetailsPeriodResponse>
)
