/*
 * Turns each cursor from the last-launch-time query into one Long: the first row's trackingData,
 * or 0 when the cursor has no rows.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class AppLaunchTimeCollector<T>(
    private val collector: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // use closes the cursor even if reading it throws.
        val result = (value as Cursor).use {
            if (it.count != 0) {
                it.moveToNext()
                val trackingColumn = it.getColumnIndex("trackingData")
                it.getLong(trackingColumn)
            } else {
                0L
            }
        }
        collector.emit(result)
    }
}
