/*
 * Reconciles the stored default events with an incoming list and returns a count of the rows it
 * touched. With an empty local list, every incoming event is inserted. Otherwise each local event
 * is deleted, updated or passed to insertEvent, depending on whether an incoming event shares its
 * campaignId and has a later lastModifiedAt. After that, incoming events whose campaignIds are not
 * stored locally are inserted.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.TargetingModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import model.DefaultEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * localListIsEmpty selects the branch, and localDefaultEvents is not read when it is true.
 */
internal class RefreshAllAction(
    private val localListIsEmpty: Boolean,
    private val defaultEvents: List<DefaultEvent>,
    private val localDefaultEvents: List<DefaultEvent>,
    private val dao: DefaultEventDaoImpl
) : (SQLiteDatabase) -> Int {
    override fun invoke(db: SQLiteDatabase): Int {
        var recordsInserted = 0

        if (localListIsEmpty) {
            for (event in defaultEvents) {
                dao.insertEvent(db, event)
                recordsInserted++
            }
        } else {
            localDefaultEvents.forEach { localEvent ->
                val updatedEvents = defaultEvents.filter { it.campaignId == localEvent.campaignId }
                if (updatedEvents.isEmpty()) {
                    // No incoming event carries this campaignId, so its row is removed, and the
                    // removal is counted the same way as an insert.
                    db.delete(
                        "defaultevents",
                        "campaignId = ?",
                        arrayOf(localEvent.campaignId)
                    )
                    recordsInserted++
                } else {
                    val updatedEvent = updatedEvents[0]
                    // Both timestamps are force-unwrapped, so a null lastModifiedAt on either side
                    // throws out of invoke partway through the refresh.
                    if (updatedEvent.lastModifiedAt!! > localEvent.lastModifiedAt!!) {
                        val rulesJsonArr = JSONArray()
                        updatedEvent.rules.forEach {
                            val objForDb = JSONObject()
                            objForDb.put("type", it.type.serialName)
                            objForDb.put("value", it.value.toString())
                            objForDb.put("comparison", it.comparison.serialName)
                            objForDb.put("rule", it.rule.serialName)
                            // Special case for TARGETING module with dicePercentage
                            if (it.type == ModuleType.TARGETING) {
                                // The local event's dice percentage is carried over so a newer
                                // server version keeps the stored value; without a local targeting
                                // module the incoming module's value is used.
                                val localTargetingModules = localEvent.rules.filter { it.type == ModuleType.TARGETING }
                                // Takes the first targeting module of the local event, else the incoming one
                                val targMod = (localTargetingModules.firstOrNull() ?: it) as TargetingModule
                                objForDb.put("dicePercentage", targMod.dicePercentage)
                            }
                            // Extras are written after the fixed keys, so an extra with a name
                            // such as type or dicePercentage overwrites that key.
                            it.extras.forEach { (key, value) -> objForDb.put(key, value) }
                            rulesJsonArr.put(objForDb)
                        }
                        val contentValues = ContentValues()
                        contentValues.put("id", updatedEvent.id)
                        contentValues.put("campaignId", updatedEvent.campaignId)
                        contentValues.put("targetingId", updatedEvent.targetingId)
                        contentValues.put("campaignFormId", updatedEvent.campaignFormId)
                        contentValues.put("modules", rulesJsonArr.toString())
                        contentValues.put("bannerPosition", updatedEvent.bannerPosition)
                        contentValues.put("createdAt", updatedEvent.createdAt)
                        contentValues.put("resetDuration", updatedEvent.resetDuration)
                        contentValues.put("lastModifiedAt", updatedEvent.lastModifiedAt)
                        // Rewrites every row with this campaignId, including its id column,
                        // instead of inserting a new row.
                        db.update(
                            "defaultevents",
                            contentValues,
                            "campaignId = ? ",
                            arrayOf(updatedEvent.campaignId)
                        )
                    } else {
                        // Equal or older incoming timestamps take this path, so the incoming event
                        // goes to insertEvent rather than to the update above.
                        dao.insertEvent(db, updatedEvent)
                    }
                    recordsInserted++
                }
            }
            // Check if there's an incoming new DE
            localDefaultEvents.map { it.campaignId }.apply {
                defaultEvents.forEach {
                    if (!this.contains(it.campaignId)) {
                        dao.insertEvent(db, it)
                        recordsInserted++
                    }
                }
            }
        }
        return recordsInserted
    }
}
