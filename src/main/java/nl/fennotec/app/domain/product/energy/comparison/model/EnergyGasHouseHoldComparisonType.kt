/*
 * Comparison categories for gas usage.
 */
package nl.fennotec.app.domain.product.energy.comparison.model

/** The gas usages a household's usage is compared with: kinds of houses and its own usage. */
enum class EnergyGasHouseHoldComparisonType {
    /**
     * Five house kinds, followed by the household's current and last-year gas usage.
     */
    DetachedHouse,
    SemiDetachedHouse,
    CornerHouse,
    TerracedHouse,
    Flat,
    CurrentGasUsage,
    LastYearGasUsage,
}
