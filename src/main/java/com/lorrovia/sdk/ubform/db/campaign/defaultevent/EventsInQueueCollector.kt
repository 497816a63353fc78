/*
 * Reads every row of a queue cursor and emits the id column values as an ArrayList of strings,
 * which is empty when there are no rows; the cursor is closed before emitting.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class EventsInQueueCollector<T>(
    private val collector: FlowCollector<ArrayList<String>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = (value as Cursor).use {
            val events = ArrayList<String>()

            if (it.count != 0) {
                while (it.moveToNext()) {
                    val idColumn = it.getColumnIndex("id")
                    events.add(it.getString(idColumn))
                }
            }
            events
        }
        collector.emit(result)
    }
}
