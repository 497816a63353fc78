/*
 * Holds weekend usage results read from JSON, with each field mapped to the key named in its
 * JsonKey annotation.
 */
package insights

import json.JsonKey

data class TelnoRaInsightsResponse(
    @JsonKey("weekendUsages")
    val weekendUsages: List<WeekendUsageResponse>?,
) {

    /**
     * Start and end dates stay as raw strings, since nothing here parses them.
     */
    data class WeekendUsageResponse(
        @JsonKey("startDate")
        val startDate: String,

        @JsonKey("endDate")
        val endDate: String,

        @JsonKey("freeUsage")
        val freeUsage: Double,

        @JsonKey("totalUsage")
        val totalUsage: Double,

        @JsonKey("savedAmount")
        val savedAmount: Double,
    )
}
