/*
 * Combines three optional charts (electricity consumption, gas consumption and electricity
 * production) with a required UsageSummary domain model.
 */
package zt

import energyusage.UsageSummary

data class EnergyUsageDetailsGraphUIModel(
    val electricityConsumptionChart: EnergyUsageBarChartUIModel?,
    val gasConsumptionChart: EnergyUsageBarChartUIModel?,
    val electricityProductionChart: EnergyUsageBarChartUIModel?,
    val domainModel: UsageSummary,
)
