/*
 * Sends several subscription numbers, as Longs, under the single JSON key subscriptionIds.
 */
package mobile.request

import json.JsonKey

data class MobileProductListRequest(
    @JsonKey("subscriptionIds")
    val subscriptionIds: List<Long>
)
