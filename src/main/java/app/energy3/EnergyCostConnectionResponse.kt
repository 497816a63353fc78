/*
 * Cost form of a connection: the same nullable ean and product type, with cost periods instead of
 * usage periods.
 */
package app.energy3

import com.google.gson.annotations.SerializedName

data class EnergyCostConnectionResponse(
    @SerializedName("ean") val ean: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("costPeriods") val costPeriods: List<CostPeriodResponse>?
)
