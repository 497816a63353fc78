/*
 * Maps each cursor of default event rows to a list of DefaultEvent, one per row through
 * DefaultEventDaoImpl.fromCursor, then emits it sorted with BannerClickAction as the comparator.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import model.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

class ByIdsCollector<T>(
    private val collector: FlowCollector<List<DefaultEvent>>,
    private val mapper: DefaultEventDaoImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val localEvents = (value as Cursor).use {
            val events = ArrayList<DefaultEvent>()

            if (it.count != 0) {
                // moveToNext starts from before the first row, so every row is visited once and an
                // empty cursor yields an empty list.
                while (it.moveToNext()) {
                    events.add(mapper.fromCursor(it))
                }
            }
            events
        }
        collector.emit(localEvents.toList().sortedWith(BannerClickAction()))
    }
}
