/*
 * Describes usage and costs for one span from periodFrom to periodTo; the overview, the details
 * and the per-period lists all reuse this type.
 */
package app.energy

import json.JsonKey
import org.joda.time.DateTime

/**
 * Every usage and costs field is nullable, so a span may carry any subset of them; only the two
 * bounds are required, as Joda DateTime values.
 */
data class EnergyUsageCostsPeriodResponse(
    @JsonKey("usageElectricityConsumption") val usageElectricityConsumption: EnergyUsageAmountResponse?,
    @JsonKey("usageElectricityProduction") val usageElectricityProduction: EnergyUsageAmountResponse?,
    @JsonKey("usageGasConsumption") val usageGasConsumption: EnergyUsageAmountResponse?,
    @JsonKey("costsElectricityConsumption") val costsElectricityConsumption: LanteRiaAmountResponse?,
    @JsonKey("costsElectricityProduction") val costsElectricityProduction: LanteRiaAmountResponse?,
    @JsonKey("costsGasConsumption") val costsGasConsumption: LanteRiaAmountResponse?,
    @JsonKey("periodicCosts") val periodicCosts: LanteRiaAmountResponse?,
    @JsonKey("totalCosts") val totalCosts: LanteRiaAmountResponse?,
    @JsonKey("periodFrom") val periodFrom: DateTime,
    @JsonKey("periodTo") val periodTo: DateTime
)
