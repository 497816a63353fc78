/*
 * Wraps the VoIP subscription details nested under the voipSubscriptionInfo key.
 */
package app.voip

import json.JsonKey

data class VoipDetailsResponse(@field:JsonKey("voipSubscriptionInfo") val response: VoipSubscriptionDetailsResponse)
