package app.crosssell;

import core.Unit;

import kotlin.coroutines.c_2;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import org.joda.time.DateTime;

public interface SyncStatusRepository {
    /**
     * Suspending call that delivers the cache age as a Long.
     */
    Object getCacheAge(c_2<? super Long> continuation);
    
    kotlinx.coroutines.flow.b_2<DateTime> observeLastSyncTime();
    
    /**
     * This stream runs an extra step when collection starts, before its values arrive.
     */
    FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 observeStatus();
    
    Object refresh(c_2<? super Unit> continuation);
    
    /**
     * Not a suspending call, unlike refresh and getCacheAge.
     */
    void setLastSyncTime(DateTime time);
}
