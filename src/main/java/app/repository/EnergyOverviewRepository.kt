/*
 * Keeps energy usage-cost overviews in three keyed caches behind the OverviewRepository methods.
 * The latest overview is keyed by product alone, the list of periods by product and time unit, and
 * the overviews for one period by product and period. Each getter returns what its cache holds for
 * the key, and each setter overwrites that entry, handing a null value straight to the cache.
 */
package app.repository

import app.cache.KeyedCache
import app.cache.entry.CachedValue
import app.energy.overview.EnergyUsageCostsOverview
import energy4.EnergyOverviewPeriod
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.model.ProductIdentifier

class EnergyOverviewRepository(
    private val overviewCache: KeyedCache<ProductIdentifier, CachedValue<EnergyUsageCostsOverview>?>,
    private val overviewListCache: KeyedCache<Pair<ProductIdentifier, EnergyOverviewPeriod?>, CachedValue<List<EnergyUsageCostsOverview>>?>,
    private val overviewByUnitCache: KeyedCache<Pair<ProductIdentifier, EnergyOverviewTimeUnit?>, CachedValue<List<EnergyOverviewPeriod>>?>,
) : OverviewRepository {
    override fun getLatestUsageCost(productIdentifier: ProductIdentifier) = overviewCache[productIdentifier]

    override fun putLatestUsageCost(productIdentifier: ProductIdentifier, value: CachedValue<EnergyUsageCostsOverview>?) {
        overviewCache[productIdentifier] = value
    }

    override fun getUsageCostsPeriods(productIdentifier: ProductIdentifier, timeUnit: EnergyOverviewTimeUnit) = overviewByUnitCache[productIdentifier to timeUnit]

    /**
     * Unlike the other setters, this returns whatever the cache's set call returns, through the
     * expression body.
     */
    override fun putUsageCostsPeriods(productIdentifier: ProductIdentifier, timeUnit: EnergyOverviewTimeUnit?, value: CachedValue<List<EnergyOverviewPeriod>>?) = overviewByUnitCache.set(productIdentifier to timeUnit, value)

    /**
     * Reads the same product-and-period pair that putUsageCostsOverviews writes, so the period
     * passed here must equal the one stored.
     */
    override fun getUsageCostsOverviews(productIdentifier: ProductIdentifier, timeUnit: EnergyOverviewPeriod) = overviewListCache[productIdentifier to timeUnit]

    override fun putUsageCostsOverviews(productIdentifier: ProductIdentifier, datePeriod: EnergyOverviewPeriod?, value: CachedValue<List<EnergyUsageCostsOverview>>?) {
        overviewListCache[productIdentifier to datePeriod] = value
    }
}
