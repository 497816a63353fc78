package app.inappdialog.ui

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import inapp.InAppAction

/**
 * A modal in-app message as the dialog shows it. Only title is required; body, image, button and
 * callbacks may be absent.
 */
data class InAppDialog(
    val title: String,
    val body: String?,
    val imageUrl: String?,
    val button: InAppButton?,
    val callbacks: FirebaseInAppMessagingDisplayCallbacks?,
) {

    data class InAppButton(
        val text: String,
        val inAppAction: InAppAction,
    )
}
