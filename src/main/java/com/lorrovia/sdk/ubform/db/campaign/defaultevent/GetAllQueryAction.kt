/*
 * Opens an unfiltered cursor over every default event row; the collector that reads it closes it.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal object GetAllQueryAction : (SQLiteDatabase) -> Cursor {
    override fun invoke(dataBase: SQLiteDatabase): Cursor {
        val query = "SELECT * FROM defaultevents"
        return dataBase.rawQuery(query, null)
    }
}
