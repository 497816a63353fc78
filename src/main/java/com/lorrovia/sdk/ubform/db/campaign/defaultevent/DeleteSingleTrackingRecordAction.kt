/*
 * Removes the tracking row whose id equals the given key, which is bound as a parameter; a missing
 * key deletes nothing and is not reported.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

internal class DeleteSingleTrackingRecordAction(private val key: String) : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        database.apply {
            val deleteOldTracking =
                "DELETE FROM defaulteventtracking WHERE id = ?"
            execSQL(deleteOldTracking, arrayOf(key))
        }
    }
}
