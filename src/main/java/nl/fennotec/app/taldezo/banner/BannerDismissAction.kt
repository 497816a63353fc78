/*
 * Reports a banner outcome to the Firebase In-App Messaging callbacks. With an action, it reports
 * a click and passes the action URL string and context to k_2.s. Without one, it reports a CLICK
 * dismissal.
 */
package nl.fennotec.app.taldezo.banner

import android.content.Context
import androidx.compose.foundation.k_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import banner.TopBannerUIModel

class BannerDismissAction(val model: TopBannerUIModel, val context: Context, val onDismiss: () -> Unit) : () -> Unit
{
    override fun invoke() 

    {
        val callbacks = model.callbacks
        val action = model.action
        if (action != null) {
            callbacks?.messageClicked(action)
            k_2.s(context, action.actionUrl.toString())
        } else if (callbacks != null) {
            callbacks.messageDismissed(
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK
            )
        }
        // Runs in every branch, even when both action and callbacks are null.
        onDismiss()
    }
}
