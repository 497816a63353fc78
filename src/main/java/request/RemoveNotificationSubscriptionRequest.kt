/*
 * Request holder with one deviceId property, tagged with the key deviceId.
 */
package request

import json.JsonKey

data class RemoveNotificationSubscriptionRequest(
    @JsonKey("deviceId") val deviceId: String
)
