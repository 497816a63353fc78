/*
 * Turns incoming push messages into system notifications, and restarts notification
 * synchronization whenever the messaging token changes. A message is shown only if its data has a
 * "Text" entry. The service then makes sure the default channel exists and posts a notification;
 * tapping it relaunches the app with the Timeline deeplink destination. The synchronizer is
 * fetched from Koin lazily, when the first new token arrives.
 */
package nl.fennotec.app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import nl.fennotec.app.R
import nl.fennotec.app.main.MainDeeplinkDestination
import org.koin.android.ext.android.getKoin
import kotlin.LazyThreadSafetyMode

class NotificationService : FirebaseMessagingService() {

    /**
     * The SYNCHRONIZED lazy resolves the synchronizer from Koin at most once, even if token
     * callbacks arrive on several threads at the same time.
     */
    private val synchronizer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<NotificationSynchronizer>() }
    private val notificationManager by lazy { getSystemService(NotificationManager::class.java)!! }

    override fun onNewToken(token: String) = synchronizer.start()

    @SuppressLint("NewApi")
    override fun onMessageReceived(message: RemoteMessage) {
        // A message without a "Text" data entry is dropped and no notification is shown.
        val text = message.data["Text"]?.toString() ?: return

        // This runs for every message, which is harmless: registering a channel id that already
        // exists does not create a second channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                DEFAULT_CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH,
            ),
        )

        // The text's hash is the notification id, so a new message with the same text replaces the
        // earlier notification instead of stacking beside it.
        notificationManager.notify(
            text.hashCode(),
            NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID)
                .apply {
                    setDefaults(DEFAULT_FLAGS)
                    setSmallIcon(R.drawable.ic_notification_small)
                    setColor(ContextCompat.getColor(this@NotificationService, R.color.primary_green))
                    setContentTitle(getString(R.string.app_name))
                    setStyle(NotificationCompat.BigTextStyle().bigText(text))
                    setContentText(text)
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share
                    // one PendingIntent, whose extras are refreshed by the latest call.
                    setContentIntent(
                        PendingIntent.getActivity(
                            applicationContext,
                            0,
                            packageManager.getLaunchIntentForPackage(packageName)
                                ?.setPackage(null)
                                ?.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED,
                                )
                                ?.putExtra("DEEPLINK_DESTINATION_EXTRA", MainDeeplinkDestination.Timeline),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        ),
                    )
                    setAutoCancel(true)
                }
                .build(),
        )
    }

    companion object {
        private const val DEFAULT_CHANNEL_ID = "DEFAULT_CHANNEL_ID"
        private const val DEFAULT_FLAGS = NotificationCompat.DEFAULT_ALL
    }
}
