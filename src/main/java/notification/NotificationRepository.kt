/*
 * Declares the device push-registration operations that the notification use cases delegate to.
 */
package notification

/**
 * Push notification registration of this device with the backend.
 */
interface NotificationRepository {
    suspend fun enableNotifications()

    suspend fun disableNotifications()

    /**
     * Drops the local device registration state; no backend call.
     */
    fun reset()

    /**
     * Sends the current device token to the backend when it changed since the last sync.
     */
    suspend fun synchronize()
}
