/*
 * Opens a cursor over the tracking row whose id is lastLaunchTime; closing it is left to the
 * consumer, as the collectors here do with use.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object AppLaunchTimeQueryAction : (SQLiteDatabase) -> Cursor {
    override fun invoke(database: SQLiteDatabase): Cursor {
        val query =
            "SELECT * FROM defaulteventtracking WHERE id = 'lastLaunchTime'"
        return database.rawQuery(query, null)
    }
}
