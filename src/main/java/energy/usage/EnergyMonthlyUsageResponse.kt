/*
 * Gson model of an energy contract's monthly usage, nested as response, usage and monthly entries.
 */
package energy.usage

import json.JsonKey
import org.joda.time.LocalDate

/**
 * The monthly usage of an energy contract: the date of the last meter reading and one entry per
 * month, product type ("ELK", "GAS") and usage type ("LVR" consumption, "TLV" production).
 */
data class EnergyMonthlyUsageResponse(
    @JsonKey("usage") val usage: Usage,
) {
    /**
     * Either field may be null when absent from the response.
     */
    data class Usage(
        @JsonKey("lastReadingDate") val lastReadingDate: LocalDate?,
        @JsonKey("monthlyUsages") val monthlyUsages: List<MonthlyUsage>?,
    )

    /**
     * Only the two figures are declared nullable; ConsumptionExtractor drops an entry missing
     * either.
     */
    data class MonthlyUsage(
        @JsonKey("month") val month: LocalDate,
        @JsonKey("productType") val productType: String,
        @JsonKey("usageType") val usageType: String,
        @JsonKey("actualUsage") val actualUsage: Double?,
        @JsonKey("expectedUsage") val expectedUsage: Double?,
    )
}
