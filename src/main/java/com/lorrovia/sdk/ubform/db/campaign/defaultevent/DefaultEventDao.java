/*
 * Declares the data access for default events. It has one insert that takes a Continuation, and
 * query methods that each return a flow-type object: FlowKt catch-wrapped flows, u_2 values, the
 * DefaultEventDaoImpl map flow from updatePercentage, and a b_2 of Integer from countMatching.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent;

import events.EventDescriptor;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.u_2;

public interface DefaultEventDao {

    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 observeAll();

    /**
     * Taking a Continuation and returning Object is the Kotlin suspend-function shape, so the
     * result may be the suspension marker rather than a value.
     */
    Object insertAll(ArrayList targets, Continuation continuation);

    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 observeEvent(String id);

    u_2 observeLatest();

    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 observeCount();

    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 observeAllIds();

    u_2 observeValue(Object value, String key, boolean flag);

    u_2 observeByName(String str);

    u_2 observeByNameAndKey(String name, String key);

    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 observeIn(List list);

    FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 getAll();

    DefaultEventDaoImpl$updatePercentage$$inlined$map$1 updatePercentage(int n, String str);

    kotlinx.coroutines.flow.b_2<Integer> countMatching(EventDescriptor descriptor);
}
