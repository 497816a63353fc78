/*
 * Only logs: the impression callback writes the campaign id and the activity's local class name to
 * Timber at debug level.
 */
package messaging

import android.app.Activity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.model.InAppMessage
import timber.log.Timber

/**
 * Listens for impressions of in-app messages on the main screen and logs which campaign was shown
 * there.
 */
class InAppMessageListener(private val activity: Activity) : FirebaseInAppMessagingImpressionListener {

    override fun impressionDetected(inAppMessage: InAppMessage) {
        Timber.d("In-app message of campaign %s shown on %s", inAppMessage.campaign.id, activity.localClassName)
    }
}
