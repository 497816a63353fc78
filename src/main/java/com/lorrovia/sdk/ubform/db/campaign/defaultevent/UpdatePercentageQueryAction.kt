/*
 * Opens a cursor over the default event rows for one campaignId, which is bound as a parameter;
 * UpdatePercentageCollector reads the cursor and closes it.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class UpdatePercentageQueryAction(private val campaignId: String) : (SQLiteDatabase) -> Cursor {
    override fun invoke(database: SQLiteDatabase): Cursor {
        val query =
            "SELECT * FROM defaultevents WHERE campaignId = ?"
        return database.rawQuery(query, arrayOf(campaignId))
    }
}
