/*
 * Stores a product's energy tariff data in three keyed caches. The topical tariff period is kept
 * per product, the tariff periods for one day per product and day, and the list of tariff days per
 * product. Each getter reads its key and each save overwrites it.
 */
package app.repository

import app.cache.KeyedCache
import app.cache.entry.CachedValue
import app.energy.daily.EnergyTariffDay
import app.energy.daily.TariffPeriod
import app.energy.daily.TariffPeriod.TariffSummaryPeriod.TopicalPeriod
import nl.fennotec.app.domain.product.model.ProductIdentifier

class ProductDayRepository(
    private val productInfoCache: KeyedCache<ProductIdentifier, CachedValue<TopicalPeriod>?>,
    private val dayItemsCache: KeyedCache<Pair<ProductIdentifier, EnergyTariffDay>, CachedValue<List<TariffPeriod>>?>,
    private val dayListCache: KeyedCache<ProductIdentifier, CachedValue<List<EnergyTariffDay>>>,
) : DayRepository {

    /**
     * Unlike the other two caches, this one holds non-null CachedValue entries.
     */
    override fun getTariffDays(productIdentifier: ProductIdentifier) = dayListCache[productIdentifier]

    override fun getTopicalTariffs(productIdentifier: ProductIdentifier) = productInfoCache[productIdentifier]

    /**
     * The key puts the product first and then the day, although the parameters come in the other
     * order; saveAllTariffs builds the same pair.
     */
    override fun getAllTariffs(day: EnergyTariffDay, productIdentifier: ProductIdentifier) =
        dayItemsCache[productIdentifier to day]

    override fun saveTopicalTariffs(productIdentifier: ProductIdentifier, value: CachedValue<TopicalPeriod>?) {
        productInfoCache[productIdentifier] = value
    }

    override fun saveAllTariffs(day: EnergyTariffDay, productIdentifier: ProductIdentifier, value: CachedValue<List<TariffPeriod>>?) {
        dayItemsCache[productIdentifier to day] = value
    }

    /**
     * Takes a non-null CachedValue, matching the non-null value type of dayListCache.
     */
    override fun saveTariffDays(productIdentifier: ProductIdentifier, value: CachedValue<List<EnergyTariffDay>>) {
        dayListCache[productIdentifier] = value
    }
}
