/*
 * Opens a cursor over all rows and columns of the default event queue; the collector that consumes
 * it closes it.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object EventsInQueueQueryAction : (SQLiteDatabase) -> Cursor {
    override fun invoke(database: SQLiteDatabase): Cursor {
        val query = "SELECT * FROM defaulteventqueue"
        return database.rawQuery(query, null)
    }
}
