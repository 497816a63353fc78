package mobile.request

import json.JsonKey

/**
 * Sends the PUK under the lowercase key "pukcode"; subscriptionId is an Int here.
 */
data class ActivateSimCardRequest(
    @JsonKey("subscriptionId")
    val subscriptionId: Int,

    @JsonKey("pukcode")
    val pukCode: String
)
