/*
 * Carries one TV subscription's number, PIN, product name, three nullable cost figures, an
 * optional package list and required receiver info.
 */
package tv.subscription

import json.JsonKey

/**
 * tvProductName is read into description, and the singular key extraCost into extraCosts.
 */
data class TvSubscriptionDetailsResponse(
    @JsonKey("number")
    val number: String?,

    @JsonKey("pin")
    val pinCode: String?,

    @JsonKey("tvProductName")
    val description: String?,

    @JsonKey("basicCosts")
    val basicCosts: Double?,

    @JsonKey("extraCost")
    val extraCosts: Double?,

    @JsonKey("otherCosts")
    val otherCosts: Double?,

    @JsonKey("tvPackagesInfo")
    val packages: List<TvPackagesResponse>?,

    @JsonKey("tvReceiverInfo")
    val receiverInfo: TvReceiverInfoResponse
)
