/*
 * Holds a TV subscription's current, minimum and maximum receiver counts, plus a nullable
 * per-receiver price and bundleId.
 */
package tv.subscription

import json.JsonKey

data class TvReceiverInfoResponse (
    @JsonKey("currentReceiversAmount")
    val currentAmount: Int,

    @JsonKey("minReceiversAmount")
    val minAmount: Int,

    @JsonKey("maxReceiversAmount")
    val maxAmount: Int,

    @JsonKey("pricePerReceiver")
    val receiverPrice: Double?,

    @JsonKey("bundleId")
    val id: String?
)
