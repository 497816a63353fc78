/*
 * Gets the Firebase Cloud Messaging device token by suspending until Firebase's token task
 * completes. getDeviceTokenSafely wraps that call, logs any Exception and returns null instead.
 * logDeviceToken asks Firebase to delete the token, runs DeviceTokenDeletedCallback on success and
 * ignores failure.
 */
package nl.fennotec.app.data.notification.datasource

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

// Data source to interact with Firebase
internal class FirebaseDeviceTokenDataSource : DeviceTokenDataSource {
    override suspend fun getDeviceTokenSafely(): String? = try {
        getDeviceToken()
    } catch (e: Exception) {
        Timber.d(e, "Failed to get device token safely, returning null")
        null
    }

    override fun logDeviceToken() {
        FirebaseMessaging.getInstance().deleteToken()
            .addOnSuccessListener(DeviceTokenDeletedCallback()::invoke)
            .addOnFailureListener {}
    }

    /**
     * A Firebase task ends in exactly one state (success, failure or cancelled), so only one
     * listener fires and the continuation is resumed once.
     */
    override suspend fun getDeviceToken(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnCanceledListener(FcmTokenCancelledCallback(continuation))
            .addOnFailureListener(FcmTokenFailureCallback(continuation))
            .addOnSuccessListener {
                continuation.resume(it)
            }
    }
}
