package app.crosssell;

import app.crosssell2.CrossSellAddressOffers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

public interface SyncStatusRepository {
    /**
     * Suspending call that delivers the cache age as a Long.
     */
    Object getCacheAge(Continuation<? super Long> continuation);
    
    Flow<DateTime> observeLastSyncTime();

    /** Suspending call that delivers the combined discount of the offers, in minor currency units. */
    Object getDiscountAmount(Continuation<? super Long> continuation);

    /** The cached cross-sell offers per address, refreshed first when the cache has expired. */
    kotlinx.coroutines.flow.Flow<app.crosssell2.CrossSellAddressOffers> observeCrossSellOffers();
    
    /**
     * This stream runs an extra step when collection starts, before its values arrive.
     */
    Flow<CrossSellAddressOffers> observeStatus();
    
    Object refresh(Continuation<? super Unit> continuation);
    
    /**
     * Not a suspending call, unlike refresh and getCacheAge.
     */
    void setLastSyncTime(DateTime time);
}
