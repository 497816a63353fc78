/*
 * Compares two DefaultEvent objects by passing their sortKey fields to
 * androidx.compose.foundation.a_2.f; arguments of any other type fail with ClassCastException.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent;

import events.DefaultEvent;

import java.util.Comparator;

// Orders default events by their sort key.
public final class DefaultEventComparator<T> implements Comparator {

    @Override
    public final int compare(Object defaultEvent, Object defaultEvent2) {
        return androidx.compose.foundation.a_2.f(((DefaultEvent) defaultEvent).sortKey, ((DefaultEvent) defaultEvent2).sortKey);
    }
}
