/*
 * Four constants with no data; Tariff is the only one that is not a usage.
 */
package nl.fennotec.app.presentation.dashboard.energy.model.dynamicplan

/** What an energy graph shows, which decides its bars' colour. */
enum class DynamicPlanGraphType {
    ElectricityConsumption,
    ElectricityProduction,
    Gas,
    Tariff,
}
