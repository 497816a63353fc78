package app.preferences;

import app.timeline2.TimelineItem;

import core.Unit;

import java.util.List;

import kotlin.coroutines.c_2;

import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

public interface PreferenceRepository {
    /**
     * Setting forceRefresh to true asks for fresh items even when cached ones exist.
     */
    Object fetchItems(boolean forceRefresh, c_2<? super List<TimelineItem>> continuation);
    
    FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 observeItems();
    
    /**
     * The order of the ids in the list gives the new item order.
     */
    Object reorder(List<Integer> itemIds, c_2<? super Unit> continuation);
    
    Object sync(c_2<? super Unit> continuation);
}
