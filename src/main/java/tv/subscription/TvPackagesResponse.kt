/*
 * Describes one TV package read from JSON: bundleId maps to id, packageName to name, and
 * pricePerMonth to monthlyPrice.
 */
package tv.subscription

import json.JsonKey

/**
 * Only the price and the two flags are non-nullable; every text field may be null.
 */
data class TvPackagesResponse (
    @JsonKey("bundleId")
    val id: String?,

    @JsonKey("packageName")
    val name: String?,

    @JsonKey("categoryName")
    val categoryName: String?,

    @JsonKey("pricePerMonth")
    val monthlyPrice: Double,

    @JsonKey("subscribed")
    val subscribed: Boolean,

    @JsonKey("discounted")
    val discounted: Boolean,

    @JsonKey("status")
    val status: String?
)
