/*
 * Three constants with no data; electricity has two entries, used and produced, and gas only one.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage.model

/** The usage a graph or details screen shows: electricity used, electricity produced, gas used. */
enum class EnergyUsageTypeUIModel {
    ElectricityConsumption,
    ElectricityProduction,
    GasConsumption,
}
