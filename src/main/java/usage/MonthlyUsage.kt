package usage

import dashboard.MonthlyPerformanceViewModel

/**
 * The energy dashboard's monthly performance: the month's usage against the expected usage of
 * electricity consumption, electricity production and gas (each absent when the contract has
 * none), and the month's name.
 */
data class MonthlyUsage(
    val electricityConsumption: MonthlyPerformanceViewModel?,
    val electricityProduction: MonthlyPerformanceViewModel?,
    val gas: MonthlyPerformanceViewModel?,
    val overviewDate: String,
)
