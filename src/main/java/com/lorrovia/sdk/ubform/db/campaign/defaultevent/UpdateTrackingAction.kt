/*
 * Stores a tracking value under a key, replacing any conflicting row, and always returns 1.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

internal class UpdateTrackingAction(
    private val key: String,
    private val data: Any?,
    private val erasable: Boolean
) : (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int = database.run {
        // data and erasable are stored as their string forms, so null data becomes the text null
        // and erasable becomes true or false.
        this.execSQL(
            "INSERT OR REPLACE INTO defaulteventtracking (id, trackingData, erasable) VALUES (?, ?, ?)",
            arrayOf(key, "$data", "$erasable")
        )
        1
    }
}
