/*
 * Gson-mapped usage reading with a nullable direction and tariff and a non-null double value.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

data class ActualUsageResponse(
    @SerializedName("meteringDirection") val meteringDirection: String?,
    @SerializedName("tariffType") val tariffType: String?,
    @SerializedName("value") val value: Double
)
