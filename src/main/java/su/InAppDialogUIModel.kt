/*
 * Carries an in-app message's title, optional body, image and button, and its display callbacks,
 * if any, for showing a dialog.
 */
package su

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import de.InAppAction

data class InAppDialogUIModel(
    val title: String,
    val body: String?,
    val imageUrl: String?,
    val button: InAppButton?,
    val callbacks: FirebaseInAppMessagingDisplayCallbacks?,
) {

    data class InAppButton(
        val text: String,
        val action: InAppAction,
    )
}
