/*
 * Rewrites the stored modules of one campaign so that every TARGETING module carries the given
 * dicePercentage, then emits how many rows the update changed. The cursor holds the campaign's
 * rows, but only the first is read. Its modules JSON is passed through s_2.g, and the resulting
 * modules are serialized again and written back through the DAO's database.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.Cursor
import androidx.compose.foundation.lazy.s_2
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

internal class UpdatePercentageCollector<T>(
    private val collector: FlowCollector<Int>,
    private val dao: DefaultEventDaoImpl,
    private val campaignId: String,
    private val percentage: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var recordsUpdated = 0

        (value as Cursor).use {
            // With no matching row, nothing is written and 0 is emitted.
            if (it.count != 0) {
                it.moveToFirst()
                val modulesColumn = it.getColumnIndex("modules")
                val modules = s_2.g(JSONArray(it.getString(modulesColumn)))
                val rulesJsonArr = JSONArray()
                modules.forEach { it1 ->
                    val objForDatabase = JSONObject()
                    objForDatabase.put("type", it1.type.serialName)
                    objForDatabase.put("value", it1.value.toString())
                    objForDatabase.put("comparison", it1.comparison.serialName)
                    objForDatabase.put("rule", it1.rule.serialName)
                    if (it1.type == ModuleType.TARGETING) {
                        objForDatabase.put("dicePercentage", percentage)
                    }
                    // Extras are put after dicePercentage, so an extra with that key replaces the
                    // new percentage.
                    it1.extras.forEach { (key, value) ->
                        objForDatabase.put(key, value)
                    }
                    rulesJsonArr.put(objForDatabase)
                }

                val contentValues = ContentValues()
                contentValues.put("modules", rulesJsonArr.toString())

                // The where clause matches every row with this campaignId, so all of those rows
                // get the modules built from the first row.
                recordsUpdated = dao.database.update(
                    "defaultevents", contentValues, "campaignId = ? ", arrayOf(campaignId)
                )
            }
        }

        collector.emit(recordsUpdated)
    }
}
