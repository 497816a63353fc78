/*
 * Request holder pairing currentDeviceId with newDeviceId, each tagged with its own name.
 */
package request

import json.JsonKey

data class UpdateNotificationSubscriptionRequest(
    @JsonKey("currentDeviceId") val currentDeviceId: String,
    @JsonKey("newDeviceId") val newDeviceId: String
)
