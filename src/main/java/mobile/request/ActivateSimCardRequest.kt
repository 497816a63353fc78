package mobile.request

import json.JsonKey

/**
 * Sends the PUK under the lowercase key "pukcode"; subscriptionId is a Long here (subscription numbers have ten digits).
 */
data class ActivateSimCardRequest(
    @JsonKey("subscriptionId")
    val subscriptionId: Long,

    @JsonKey("pukcode")
    val pukCode: String
)
