/*
 * Deletes every row of the default event queue, since the where clause is null, and returns how
 * many were removed.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

internal object EmptyEventQueueAction : (SQLiteDatabase) -> Int {
    override fun invoke(db: SQLiteDatabase): Int = db.delete("defaulteventqueue", null, null)
}
