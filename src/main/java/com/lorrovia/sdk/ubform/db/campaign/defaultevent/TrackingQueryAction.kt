/*
 * Opens a cursor over the tracking row whose id equals the key; the key is bound as a parameter,
 * so any text is matched literally.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class TrackingQueryAction(private val key: String) : (SQLiteDatabase) -> Cursor {
    override fun invoke(database: SQLiteDatabase): Cursor {
        val query = "SELECT * FROM defaulteventtracking WHERE id = ?"
        return database.rawQuery(query, arrayOf(key))
    }
}
