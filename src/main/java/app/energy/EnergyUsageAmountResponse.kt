/*
 * Holds a raw usage figure with flags telling whether it is interpolated and whether it is final.
 */
package app.energy

import json.JsonKey
import java.math.BigDecimal

data class EnergyUsageAmountResponse(
    @JsonKey("rawUsage") val rawUsage: BigDecimal,
    @JsonKey("isInterpolated") val isInterpolated: Boolean,
    @JsonKey("isFinal") val isFinal: Boolean
)
