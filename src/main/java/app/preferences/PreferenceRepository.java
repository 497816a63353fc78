/*
 * Suspending contract for fetching, reordering and syncing timeline items, plus a flow that emits
 * timeline counters for observers.
 */
package app.preferences;

import app.timeline2.TimelineItem;

import entities.TimelineCounter;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PreferenceRepository {
    /**
     * Delivers the item list through the continuation; forceRefresh is passed in by the caller.
     */
    Object fetchItems(boolean forceRefresh, Continuation<? super List<TimelineItem>> continuation);
    
    Flow<TimelineCounter> observeItems();
    
    Object reorder(List<Integer> itemIds, Continuation<? super Unit> continuation);
    
    Object sync(Continuation<? super Unit> continuation);
}
