// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no Firebase project or Play
// services here): only the members FennoTec uses. As with FCM, the app declares its subclass for
// the com.google.firebase.MESSAGING_EVENT action; each start hands one message (the intent's
// extras) or a new token to the subclass on a background thread, and the service stops when done.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Both handlers are abstract here, so a subclass must implement both; in FCM's
 * FirebaseMessagingService they are open methods with empty bodies.
 */
abstract class FirebaseMessagingService : Service() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** A message sent to this app arrived. */
    abstract fun onMessageReceived(message: RemoteMessage)

    /** FCM issued a new registration token for this app. */
    abstract fun onNewToken(token: String)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        executor.execute {
            try {
                when {
                    intent == null -> Unit
                    intent.hasExtra(EXTRA_TOKEN) -> onNewToken(intent.getStringExtra(EXTRA_TOKEN)!!)
                    else -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
                }
            } finally {
                mainHandler.post { stopSelfResult(startId) }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        /** The action the app's messaging service is declared for. */
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

        /** The extra that carries a new token instead of a message. */
        const val EXTRA_TOKEN = "token"
    }
}
