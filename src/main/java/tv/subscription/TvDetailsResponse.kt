/*
 * Wraps the TV subscription details found under the JSON key tvSubscriptionInfo.
 */
package tv.subscription

import json.JsonKey

data class TvDetailsResponse(
    @JsonKey("tvSubscriptionInfo")
    val response: TvSubscriptionDetailsResponse
)
