/*
 * Holds a VoIP subscription: a required main package, the list of packages, and three cost totals
 * that may be missing.
 */
package app.voip

import json.JsonKey

data class VoipSubscriptionDetailsResponse(
    @field:JsonKey("mainPackage") val mainPackage: VoipPackageResponse,
    @field:JsonKey("packages") val packages: List<VoipPackageResponse>,
    @field:JsonKey("basicCosts") val basicCosts: Double?,
    @field:JsonKey("bundleCosts") val bundleCosts: Double?,
    @field:JsonKey("otherCosts") val otherCosts: Double?
)
