/*
 * Four granularities, finest first, for the usage costs overviews.
 */
package nl.fennotec.app.domain.product.energy.model

/** The period per entry of the usage costs overviews. */
enum class EnergyOverviewTimeUnit {
    Hourly,
    Daily,
    Weekly,
    Monthly,
}
