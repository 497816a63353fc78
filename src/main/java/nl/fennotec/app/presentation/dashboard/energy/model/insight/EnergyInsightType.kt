/*
 * Four constants with no data; mapUsageCosts always passes UsageCosts when it formats its header.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.insight

/** What the energy insight graphs show: electricity used, electricity returned, gas used or the costs. */
enum class EnergyInsightType {
    ElectricityUsage,
    ElectricityReturn,
    GasUsage,
    UsageCosts,
}
