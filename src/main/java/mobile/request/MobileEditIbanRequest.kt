/*
 * Serialises a subscription number, IBAN and name under matching JSON keys.
 */
package mobile.request

import json.JsonKey

data class MobileEditIbanRequest(
    @JsonKey("subscriptionId")
    val subscriptionId: Long,

    @JsonKey("iban")
    val iban: String,

    @JsonKey("name")
    val name: String
)
