/*
 * Three granularities, finest first, apart from EnergyOverviewTimeUnit's four.
 */
package nl.fennotec.app.domain.product.energy.model

/** The period per bar of the energy insight graphs, as the usage, cost and volume calls take it. */
enum class InsightTimeUnit {
    DAY,
    MONTH,
    YEAR,
}
