// Stand-in for the Lorrovia SDK's targeting module (not served by any registry): the default-event
// condition that shows a campaign to a share of the users only, the share being dicePercentage.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import org.json.JSONObject

class TargetingModule(
    value: Any,
    comparison: Comparison,
    rule: Rule,
    /** The share of users (0 to 100) the campaign is shown to. */
    val dicePercentage: Int,
    extras: Map<String, Any> = emptyMap()
) : Module(ModuleType.TARGETING, value, comparison, rule, extras) {
    override fun toJson(): JSONObject {
        val json = super.toJson()
        // Extras are put after the fields, so they are written again over the percentage.
        json.put("dicePercentage", dicePercentage)
        extras.forEach { (key, value) -> json.put(key, value) }
        return json
    }
}
