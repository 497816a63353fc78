/*
 * Opens a cursor over the tracking row keyed lastEventFetchTime, which is a literal in the SQL
 * rather than a bound argument; consumers close the cursor.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object LastFetchTimeQueryAction : (SQLiteDatabase) -> Cursor {
    override fun invoke(database: SQLiteDatabase): Cursor {
        val query = "SELECT * FROM defaulteventtracking WHERE id = 'lastEventFetchTime'"
        return database.rawQuery(query, null)
    }
}
