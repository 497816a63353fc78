package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Returns the DEs which have a campaignId matching one of the IDs in [ids].
 */
internal class GetByIdsQueryAction(private val ids: List<String>) : (SQLiteDatabase) -> Cursor {

    override fun invoke(database: SQLiteDatabase): Cursor {
        // One placeholder per id, e.g. three ids give "IN (?,?,?)", keeping ids as bound values.
        val query = "SELECT * FROM defaultevents WHERE campaignId IN (${ids.joinToString(",") { "?" }})"

        return database.rawQuery(query, ids.toTypedArray())
    }
}
