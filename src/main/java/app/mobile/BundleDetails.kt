/*
 * JSON-mapped figures for one mobile bundle: limit, usage, an unlimited flag, days until expiry
 * and type. toString prints it under the name MobileBundleDetailsResponse.
 */
package app.mobile

import json.JsonKey

data class BundleDetails(
    @JsonKey("limit") val limit: Long,
    @JsonKey("isUnlimited") val isUnlimited: Boolean,
    @JsonKey("usage") val usage: Long,
    @JsonKey("daysUntilExpiration") val daysUntilExpiration: Int,
    @JsonKey("type") val type: String
) {
    override fun toString(): String =
        "MobileBundleDetailsResponse(limit=$limit, isUnlimited=$isUnlimited, usage=$usage, daysUntilExpiration=$daysUntilExpiration, type=$type)"
}
