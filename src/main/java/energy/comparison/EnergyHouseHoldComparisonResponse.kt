/*
 * Models a household comparison response for a contract: a state and, for each product type, a
 * list of monthly usages by usage type.
 */
package energy.comparison

import json.JsonKey

data class EnergyHouseHoldComparisonResponse(
    @JsonKey("contractId") val contractId: Int,
    @JsonKey("state") val state: String,
    @JsonKey("houseHoldUsages") val houseHoldUsages: List<HouseHold>
) {
    data class HouseHold(
        @JsonKey("productType") val productType: String,
        @JsonKey("usages") val usages: List<Usage>,
    ) {
        data class Usage(
            @JsonKey("usageType") val usageType: String,
            @JsonKey("monthlyUsage") val monthlyUsage: Double
        ) {
            /**
             * In the printed form, monthlyUsage appears under the label usage.
             */
            override fun toString(): String =
                "Usage(usageType=$usageType, usage=$monthlyUsage)"
        }
    }
}
