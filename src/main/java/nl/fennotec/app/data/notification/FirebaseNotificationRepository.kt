/*
 * Keeps this device's push token registered with a remote service and stored locally. Enabling and
 * disabling each fetch the current token and call the remote add or delete first. Only after that
 * do they save the token and the enabled flag, so a failing remote call throws before any local
 * state changes. synchronize compares the stored token with the current one and sends a change as
 * an update from old to new.
 */
package nl.fennotec.app.data.notification

import app.home.HomeApi
import app.push.RemoteNotificationSubscription
import app.ui.state.ContactPersonCache
import nl.fennotec.app.data.notification.datasource.DeviceTokenDataSource
import token.NotificationLogger
import request.RemoveNotificationSubscriptionRequest
import request.UpdateNotificationSubscriptionRequest
import log.Logger
import notification.NotificationRepository

class FirebaseNotificationRepository(
    private val messagingClient: HomeApi,
    private val tokenDataSource: DeviceTokenDataSource,
    private val tokenStore: NotificationLogger,
    private val notificationSettings: ContactPersonCache,
) : NotificationRepository {
    override suspend fun enableNotifications() {
        val token = tokenDataSource.getDeviceToken()
        val request = RemoteNotificationSubscription(token)
        messagingClient.addDevice(request)
        tokenStore.saveToken(deviceToken = token)
        notificationSettings.setNotificationsEnabled(isNotificationEnabled = true)
    }

    override suspend fun disableNotifications() {
        val token = tokenDataSource.getDeviceToken()
        val request = RemoveNotificationSubscriptionRequest(token)
        messagingClient.deleteDevice(request)
        tokenStore.saveToken(deviceToken = token)
        notificationSettings.setNotificationsEnabled(isNotificationEnabled = false)
    }

    /**
     * Only logs the token; the stored token and the enabled flag stay as they are.
     */
    override fun reset() {
        tokenDataSource.logDeviceToken()
    }

    override suspend fun synchronize() {
        val storedToken = tokenStore.getToken()
        val currentToken = tokenDataSource.getDeviceToken()

        // With nothing stored yet, the token is only saved and no remote call is made.
        if (storedToken == null) {
            Logger.logger.info("No device token stored, storing new device token $currentToken")
            tokenStore.saveToken(currentToken)
        } else if (storedToken != currentToken) {
            // The remote update runs before the new token is saved, so a failed update keeps the
            // old one stored and a later synchronize tries again.
            Logger.logger.info("Refreshing old device token: ${tokenStore.getToken()} with: $currentToken")
            val request = UpdateNotificationSubscriptionRequest(currentDeviceId = storedToken, newDeviceId = currentToken)
            messagingClient.updateDevice(request)
            tokenStore.saveToken(deviceToken = currentToken)
        } else {
            Logger.logger.info("Refreshing device token was not necessary")
        }
    }
}
