package app.push

import app.json.JsonKey

/**
 * The primary constructor is private so callers can only set deviceId; the message type is fixed.
 */
data class RemoteNotificationSubscription private constructor(

    @JsonKey("deviceId")
    val deviceId: String,

    @JsonKey("messageType")
    private val messageType: String
) {
    // The message type is always fixed for subscriptions
    constructor(deviceId: String) : this(deviceId, "DataMessage")
}
