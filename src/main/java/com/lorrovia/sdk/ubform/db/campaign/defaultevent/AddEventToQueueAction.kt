/*
 * Adds a campaign id and its creation time to the default event queue table when run against a
 * database, and returns nothing.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase

internal class AddEventToQueueAction(private val campaignId: String, private val createdAt: String) :
    (SQLiteDatabase) -> Unit {

    @Suppress("SqlResolve")
    override fun invoke(database: SQLiteDatabase) {
        // OR IGNORE turns a conflicting insert into a silent no-op instead of an exception.
        val addToQueueQuery = "INSERT OR IGNORE INTO defaulteventqueue " +
            "(id, createdAt) " +
            "VALUES (?, ?)"
        database.execSQL(addToQueueQuery, arrayOf(campaignId, createdAt))
    }
}
