/*
 * Pairs a time unit with optional usage, cost and MelreRo data; any of the three may be null.
 */
package energy4

import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit

data class EnergyInsight(
    val timeUnit: InsightTimeUnit,
    val energyUsages: EnergyUsages?,
    val energyUsageCosts: EnergyUsageCosts?,
    val energyUsageMelreRo: EnergyUsageMelreRo?,
)
