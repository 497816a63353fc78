package energy.melrero.model

import json.JsonKey

/**
 * One metered connection; the three usages are summed per product type by MelreRoAggregator.
 */
data class Connection(
    @JsonKey("productType")  val productType: String?,
    @JsonKey("eanId") val eanId: String?,
    @JsonKey("estimatedUsageForMelreRo") val estimatedUsageForMelreRo: Double,
    @JsonKey("estimatedUsageForToday") val estimatedUsageForToday: Double,
    @JsonKey("actualUsageForToday") val actualUsageForToday: Double
)
