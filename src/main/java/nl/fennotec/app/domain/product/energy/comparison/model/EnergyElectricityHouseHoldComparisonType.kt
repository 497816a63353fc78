/*
 * Comparison categories for electricity usage.
 */
package nl.fennotec.app.domain.product.energy.comparison.model

/** The electricity usages a household's usage is compared with: household sizes and its own usage. */
enum class EnergyElectricityHouseHoldComparisonType {
    /**
     * Five household sizes, followed by the household's current and last-year usage.
     */
    OnePerson,
    TwoPersons,
    ThreePersons,
    FourPersons,
    FivePersons,
    CurrentElectricityUsage,
    LastYearElectricityUsage,
}
