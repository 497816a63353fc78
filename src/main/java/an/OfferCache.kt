/*
 * Keeps the last cross-sell offers in one state flow, stamped with their store time by
 * CachedValue. Observers see each put and clear, and null means nothing is cached.
 */
package an

import app.cache.entry.CachedValue
import app.crosssell2.CrossSellAddressOffers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The cross-sell offers last fetched, in memory with the time they were fetched. */
class OfferCache {
    private val state = MutableStateFlow<CachedValue<CrossSellAddressOffers>?>(null)

    fun observe(): Flow<CachedValue<CrossSellAddressOffers>?> = state.asStateFlow()

    fun getCached(): CachedValue<CrossSellAddressOffers>? = state.value

    fun put(offers: CrossSellAddressOffers) {
        // The new timestamp restarts the offers' validity period.
        state.value = CachedValue(offers)
    }

    fun clear() {
        state.value = null
    }
}
