/*
 * Lets the data layer implement the cross-sell names, while the SyncStatusRepository members are
 * default bodies that forward to them. The container binds one single to both interfaces, so
 * status calls reach the same repository and its cached offers.
 */
package crosssell

import app.crosssell.SyncStatusRepository
import app.crosssell2.CrossSellAddressOffers
import kotlinx.coroutines.flow.Flow

/**
 * The cross-sell offers for the customer's addresses, under the names the data layer implements.
 * It is the [SyncStatusRepository] the domain asks for: that interface's members hand on to these.
 */
interface CrossSellRepository : SyncStatusRepository {
    /** Fetches the offers again and caches them. */
    suspend fun syncOffers()

    /** The combined discount of the offers, in minor currency units. */
    suspend fun fetchTotalCombinedDiscount(): Long

    override fun observeStatus(): Flow<CrossSellAddressOffers> = observeCrossSellOffers()

    /**
     * A status refresh is a full offer sync.
     */
    override suspend fun refresh() = syncOffers()

    override suspend fun getCacheAge(): Long = fetchTotalCombinedDiscount()

    override suspend fun getDiscountAmount(): Long = fetchTotalCombinedDiscount()
}
