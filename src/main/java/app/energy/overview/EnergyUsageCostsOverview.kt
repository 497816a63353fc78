package app.energy.overview

import app.energy.costs.CostPeriods
import app.energy.costs.LanteRia
import energyusage.UsageSummary

/**
 * The usage costs of a range of periods as the usage costs endpoints give them: the costs per
 * period, the usage per period and, for the dashboard, the costs of the last day on its own.
 * Each part is null when the response has none.
 */
data class EnergyUsageCostsOverview(
    val costsOverview: CostPeriods?,
    val usageOverview: UsageSummary?,
    val latestUsageCost: LanteRia?,
)
