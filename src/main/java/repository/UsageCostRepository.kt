/*
 * Declares cached usage cost reads. fetchUsageCosts and fetchPeriods are default methods that
 * forward their arguments unchanged to the matching get methods. Implementations supply only the
 * three get methods. allowStale true accepts an expired cached value instead of fetching again.
 */
package repository

import app.domain.feedback.Product
import app.energy.overview.EnergyUsageCostsOverview
import energy4.EnergyOverviewPeriod
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.model.EnergyProduct

/**
 * The usage and costs of a product per period from the energy API, cached. With allowStale false
 * a cached value that is no longer valid is fetched again.
 */
interface UsageCostRepository {
    /** The overviews of the periods within [period]. */
    suspend fun getUsageCostsOverviews(product: Product, period: EnergyOverviewPeriod, allowStale: Boolean): List<EnergyUsageCostsOverview>

    /** The periods of [unit] for which usage costs are available. */
    suspend fun getUsageCostsPeriods(product: Product, allowStale: Boolean, unit: EnergyOverviewTimeUnit): List<EnergyOverviewPeriod>

    /** The latest usage costs, per day, as the energy dashboard shows them. */
    suspend fun getLatestUsageCost(product: EnergyProduct, allowStale: Boolean): EnergyUsageCostsOverview

    /** The names the usage costs use cases call. */
    suspend fun fetchUsageCosts(product: Product, period: EnergyOverviewPeriod, allowStale: Boolean) = getUsageCostsOverviews(product, period, allowStale)

    /**
     * The argument order, allowStale before unit, follows getUsageCostsPeriods; the return type is
     * inferred as its List<EnergyOverviewPeriod>.
     */
    suspend fun fetchPeriods(product: Product, allowStale: Boolean, unit: EnergyOverviewTimeUnit) = getUsageCostsPeriods(product, allowStale, unit)
}
