/*
 * JSON-mapped usage summary. The dataBundle property is read from the internetBundle key, while
 * the other keys match their property names. Both bundles and the credit may be null.
 */
package app.mobile

import json.JsonKey

data class MobileUsages(
    @JsonKey("daysUntilNewBundle") val daysUntilNewBundle: Int,
    @JsonKey("internetBundle") val dataBundle: MobileBundle?,
    @JsonKey("cellularBundle") val cellularBundle: MobileBundle?,
    @JsonKey("credit") val credit: MobileCredit?
) {
    override fun toString(): String =
        "MobileUsagesResponse(daysUntilNewBundle=$daysUntilNewBundle, dataBundle=$dataBundle, cellularBundle=$cellularBundle, credit=$credit)"
}
