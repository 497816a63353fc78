// Stand-in for the Lorrovia SDK's default-event module (not served by any registry): one condition
// of a campaign's default event, and its JSON form as the "modules" column of the SDK's
// "defaultevents" table holds it (type, value, comparison, rule, the targeting module's
// dicePercentage, and any other keys as extras).
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import org.json.JSONArray
import org.json.JSONObject

open class Module(
    val type: ModuleType,
    val value: Any,
    val comparison: Comparison,
    val rule: Rule,
    /** Keys of the stored module that none of the fields above holds. */
    val extras: Map<String, Any> = emptyMap()
) {
    /** The module as it is stored. */
    open fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("type", type.serialName)
        json.put("value", value.toString())
        json.put("comparison", comparison.serialName)
        json.put("rule", rule.serialName)
        extras.forEach { (key, value) -> json.put(key, value) }
        return json
    }

    companion object {
        private val FIELD_KEYS = setOf("type", "value", "comparison", "rule", "dicePercentage")

        /** The stored modules, in stored order. */
        fun fromJson(array: JSONArray): List<Module> =
            (0 until array.length()).map { fromJson(array.getJSONObject(it)) }

        /** The stored module; a targeting module comes back as a [TargetingModule]. */
        fun fromJson(json: JSONObject): Module {
            val type = ModuleType(json.getString("type"))
            val value = json.getString("value")
            val comparison = Comparison.fromSerialName(json.getString("comparison"))
            val rule = Rule.fromSerialName(json.getString("rule"))
            val extras = json.keys().asSequence().filter { it !in FIELD_KEYS }.associateWith { json.get(it) }
            return if (type == ModuleType.TARGETING) {
                TargetingModule(value, comparison, rule, json.optInt("dicePercentage"), extras)
            } else {
                Module(type, value, comparison, rule, extras)
            }
        }

        /** The modules as the "modules" column stores them. */
        fun toJson(modules: List<Module>): JSONArray {
            val array = JSONArray()
            modules.forEach { array.put(it.toJson()) }
            return array
        }
    }
}
