/*
 * Stores per-product dashboard, VoIP and TV details in three separate keyed caches, each value
 * wrapped in CachedValue. Every setter wraps the details it is given, even null. A stored null
 * therefore comes back as a CachedValue holding null, distinct from a null result of the get
 * itself. clear empties all three caches together.
 */
package app.product.cache

import app.cache.entry.CachedValue
import app.dashboard.AllInOneDashboardDetails
import app.tariff.gas.VoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import nl.fennotec.app.domain.product.model.ProductIdentifier
import store.KeyedCache

/**
 * electricityCache backs the dashboard details, gasCache the VoIP details and tvCache the TV
 * details; all three are keyed by ProductIdentifier.
 */
class ProductDataCache constructor(
    val electricityCache: KeyedCache<ProductIdentifier, CachedValue<AllInOneDashboardDetails?>>,
    val gasCache: KeyedCache<ProductIdentifier, CachedValue<VoipSubscriptionDetails?>>,
    val tvCache: KeyedCache<ProductIdentifier, CachedValue<TvSubscriptionDetails?>>
) : ProductCache {
    override fun setTvDetails(productIdentifier: ProductIdentifier, details: TvSubscriptionDetails?): Unit {
        tvCache.put(productIdentifier, CachedValue(details))
    }

    override fun getDashboardDetails(productIdentifier: ProductIdentifier): CachedValue<AllInOneDashboardDetails?>? =
        electricityCache.get(productIdentifier)

    override fun getVoipDetails(productIdentifier: ProductIdentifier): CachedValue<VoipSubscriptionDetails?>? = gasCache.get(productIdentifier)

    /**
     * All three are cleared in one call, so no kind of entry outlives the others.
     */
    override fun clear() {
        electricityCache.clear()
        gasCache.clear()
        tvCache.clear()
    }

    override fun setVoipDetails(productIdentifier: ProductIdentifier, details: VoipSubscriptionDetails?) {
        gasCache.put(productIdentifier, CachedValue(details))
    }

    override fun setDashboardDetails(productIdentifier: ProductIdentifier, details: AllInOneDashboardDetails?) {
        electricityCache.put(productIdentifier, CachedValue(details))
    }

    override fun getTvDetails(productIdentifier: ProductIdentifier): CachedValue<TvSubscriptionDetails?>? {
        return tvCache.get(productIdentifier)
    }
}
