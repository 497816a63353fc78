/*
 * Reduces each cursor from the last-fetch-time query to one Long: the trackingData of the first
 * row, or 0L when no row exists; any extra rows are ignored.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class LastFetchTimeCollector<T>(
    private val collector: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val fetchTime = (value as Cursor).use {
            if (it.count != 0) {
                it.moveToNext()
                val trackingColumn = it.getColumnIndex("trackingData")
                it.getLong(trackingColumn)
            } else {
                0L
            }
        }
        collector.emit(fetchTime)
    }
}
