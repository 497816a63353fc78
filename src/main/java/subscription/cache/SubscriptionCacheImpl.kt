/*
 * Wraps a keyed cache of mobile usages per subscription id and hands storing, lookup and clearing
 * straight to it.
 */
package subscription.cache

import store.KeyedCache
import app.cache.entry.CachedValue
import mobile2.MobileUsages

class SubscriptionCacheImpl(
    private val cache: KeyedCache<String, CachedValue<MobileUsages>>
) : SubscriptionCache {
    override fun loadPage(subscriptionId : String, value: CachedValue<MobileUsages>) =
        cache.put(subscriptionId, value)

    /**
     * Returns the cache's entry for this id, or null if it has none.
     */
    override fun get(subscriptionId: String): CachedValue<MobileUsages>? =
        cache.get(subscriptionId)

    override fun clear() =
        cache.clear()
}
