/*
 * Gson-mapped connection with an ean, a product type and usage periods, all three nullable.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

data class EnergyConnectionResponse(
    @SerializedName("ean") val ean: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("usagePeriods") val usagePeriods: List<UsagePeriodResponse>?
)
