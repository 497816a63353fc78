/*
 * Orders one product for a subscription; bankCode is sent under the JSON key issuerId, and
 * returnUrl defaults to null.
 */
package mobile.request

import json.JsonKey

data class MobileExtraOrderRequest(
    @JsonKey("productId")
    val productId: Int,
    @JsonKey("subscriptionId")
    val subscriptionId: Long,
    @JsonKey("issuerId")
    val bankCode: String?,
    @JsonKey("returnUrl")
    val returnUrl: String? = null
)
