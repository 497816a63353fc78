/*
 * Emits the trackingData text of the first row of each cursor, or null when the cursor is empty; a
 * value that UpdateTrackingAction stored from null data comes back as the text null.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class TrackingCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = (value as Cursor).use {
            var event: String? = null

            if (it.count != 0) {
                it.moveToNext()
                val trackingColumn = it.getColumnIndex("trackingData")
                event = it.getString(trackingColumn)
            }
            event
        }
        collector.emit(result)
    }
}
