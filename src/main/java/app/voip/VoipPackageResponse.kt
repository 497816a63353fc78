/*
 * Describes one VoIP package read from JSON. Most text fields may be absent, but the monthly price
 * and the subscribed flag are required.
 */
package app.voip

import json.JsonKey

data class VoipPackageResponse(
    @field:JsonKey("bundleId") val id: String?,
    @field:JsonKey("displayTitle") val title: String?,
    @field:JsonKey("bundleType") val type: String?,
    @field:JsonKey("pricePerMonth") val monthlyPrice: Int,
    @field:JsonKey("subscribed") val subscribed: Boolean,
    @field:JsonKey("packageDescription") val description: String?,
    @field:JsonKey("status") val status: String?
)
