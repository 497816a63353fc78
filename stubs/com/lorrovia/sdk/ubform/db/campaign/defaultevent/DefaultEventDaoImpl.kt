// Stand-in for the Lorrovia SDK's default-event DAO (not served by any registry): the members the
// SDK's queries in the tree use, reading an event from a row of the "defaultevents" table and
// writing an event to it, over the SDK's database.
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.Module
import model.DefaultEvent
import org.json.JSONArray

class DefaultEventDaoImpl(val database: SQLiteDatabase) {

    /** The event of the cursor's current row. */
    fun fromCursor(cursor: Cursor): DefaultEvent {
        val resetDurationColumn = cursor.getColumnIndexOrThrow("resetDuration")
        return DefaultEvent(
            id = cursor.getString(cursor.getColumnIndexOrThrow("id")),
            campaignId = cursor.getString(cursor.getColumnIndexOrThrow("campaignId")),
            targetingId = cursor.getString(cursor.getColumnIndexOrThrow("targetingId")),
            campaignFormId = cursor.getString(cursor.getColumnIndexOrThrow("campaignFormId")),
            rules = Module.fromJson(JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("modules")))),
            bannerPosition = cursor.getString(cursor.getColumnIndexOrThrow("bannerPosition")),
            createdAt = cursor.getString(cursor.getColumnIndexOrThrow("createdAt")),
            resetDuration = if (cursor.isNull(resetDurationColumn)) null else cursor.getLong(resetDurationColumn),
            lastModifiedAt = cursor.getString(cursor.getColumnIndexOrThrow("lastModifiedAt"))
        )
    }

    /** Stores [event] in [db]; a row already stored under the same key is kept. */
    fun insertEvent(db: SQLiteDatabase, event: DefaultEvent) {
        val contentValues = ContentValues()
        contentValues.put("id", event.id)
        contentValues.put("campaignId", event.campaignId)
        contentValues.put("targetingId", event.targetingId)
        contentValues.put("campaignFormId", event.campaignFormId)
        contentValues.put("modules", Module.toJson(event.rules).toString())
        contentValues.put("bannerPosition", event.bannerPosition)
        contentValues.put("createdAt", event.createdAt)
        contentValues.put("resetDuration", event.resetDuration)
        contentValues.put("lastModifiedAt", event.lastModifiedAt)
        db.insertWithOnConflict("defaultevents", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE)
    }
}
