/*
 * Contract of the usage-costs cache, keyed by product and, for overviews and periods, also by
 * period or time unit.
 */
package app.repository

import app.cache.entry.CachedValue
import app.energy.overview.EnergyUsageCostsOverview
import energy4.EnergyOverviewPeriod
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * The in-memory store of the usage costs that
 * [nl.fennotec.app.data.product.energy.CachedEnergyUsageCostsRepository] fetches: the dashboard's
 * latest usage costs per product, the overviews of a period and the periods of a time unit.
 */
interface OverviewRepository {
    /**
     * The put methods take whole CachedValue objects, so the caller sets the storage time.
     */
    fun getLatestUsageCost(identifier: ProductIdentifier): CachedValue<EnergyUsageCostsOverview>?

    fun putLatestUsageCost(identifier: ProductIdentifier, value: CachedValue<EnergyUsageCostsOverview>?)

    fun getUsageCostsOverviews(identifier: ProductIdentifier, period: EnergyOverviewPeriod): CachedValue<List<EnergyUsageCostsOverview>>?

    fun putUsageCostsOverviews(identifier: ProductIdentifier, period: EnergyOverviewPeriod?, value: CachedValue<List<EnergyUsageCostsOverview>>?)

    fun getUsageCostsPeriods(identifier: ProductIdentifier, unit: EnergyOverviewTimeUnit): CachedValue<List<EnergyOverviewPeriod>>?

    fun putUsageCostsPeriods(identifier: ProductIdentifier, unit: EnergyOverviewTimeUnit?, value: CachedValue<List<EnergyOverviewPeriod>>?)
}
