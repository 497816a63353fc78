/*
 * Converts each cursor of default event rows into a List of DefaultEvent, one element per row in
 * cursor order through fromCursor and left unsorted, unlike ByIdsCollector; the cursor is closed
 * before emitting.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import model.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllCollector<T>(
    private val collector: FlowCollector<List<DefaultEvent>>,
    private val mapper: DefaultEventDaoImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val localEvents = (value as Cursor).use {
            val events = ArrayList<DefaultEvent>()

            if (it.count != 0) {
                while (it.moveToNext()) {
                    events.add(mapper.fromCursor(it))
                }
            }
            events
        }
        collector.emit(localEvents.toList())
    }
}
