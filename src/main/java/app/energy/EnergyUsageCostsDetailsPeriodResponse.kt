/*
 * Pairs a list of per-period usage and costs with one overall total for the same overview period.
 */
package app.energy

import json.JsonKey

data class EnergyUsageCostsDetailsPeriodResponse(
    @JsonKey("usageCostsPerPeriod") val usageCostsPerPeriod: List<EnergyUsageCostsPeriodResponse>,
    @JsonKey("overviewPeriodTotals") val overviewPeriodTotal: EnergyUsageCostsPeriodResponse
)
