/*
 * Keeps cross-sell offers in an OfferCache filled from CrossSellApi, with the last sync time held
 * in SyncState. Observers read the cache, skipping null or invalid entries, and a sync runs first
 * when nothing is cached or the entry has expired.
 */
package nl.fennotec.app.data.crosssell

import an.OfferCache
import an.SyncState
import crosssell.CrossSellRepository
import app.crosssell2.CrossSellAddressOffers
import crosssell.api.CrossSellApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.domain.generic.MoneyConverter
import org.joda.time.DateTime

class RemoteCrossSellRepository(
    private val offerCache: OfferCache,
    private val syncState: SyncState,
    private val crossSellApi: CrossSellApi,
) : CrossSellRepository{
    override fun setLastSyncTime(time: DateTime) = syncState.setLastSyncTime(time)

    override fun observeLastSyncTime(): Flow<DateTime> = syncState.observeLastSyncTime()

    override suspend fun syncOffers() = coroutineScope{
        // A failed fetch caches an empty offer list
        val offers = try {crossSellApi.fetchCrossSellOffer().flattenOffers()} catch (e: Throwable) { emptyList() }
        offerCache.put(CrossSellAddressOffers(offers))
    }

    /**
     * Any thrown failure yields 0; otherwise the API's total discount is converted to minor units
     * by MoneyConverter.
     */
    override suspend fun fetchTotalCombinedDiscount(): Long {
        return try {
            MoneyConverter.toMinorUnits(crossSellApi.fetchCrossSellDiscount().totalDiscount)
        }catch (e:Throwable){
            0
        }

    }

    /**
     * In onStart, the check `!= false` is true when getCached() returns null as well as when
     * isExpired(false) is true, so both cases sync before collection.
     */
    override fun observeCrossSellOffers(): Flow<CrossSellAddressOffers> {
        return offerCache.observe()
            .mapNotNull { it?.getValueIfValid(false) }
            .onStart { if(offerCache.getCached()?.isExpired(false) != false) syncOffers() }
    }
}
