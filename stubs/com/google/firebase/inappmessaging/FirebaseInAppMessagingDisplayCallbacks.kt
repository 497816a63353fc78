// Stand-in for Firebase In-App Messaging's display callbacks (Firebase In-App Messaging is not served
// by any registry): only the members FennoTec calls. The app's own display reports through them
// what happened to a shown message.
package com.google.firebase.inappmessaging

import inapp.InAppAction

/**
 * These methods return nothing here; Firebase's return a Task<Void>.
 */
interface FirebaseInAppMessagingDisplayCallbacks {
    fun impressionDetected()

    fun messageClicked(action: InAppAction)

    fun messageDismissed(dismissType: InAppMessagingDismissType)

    enum class InAppMessagingDismissType {
        AUTO,
        CLICK,
        SWIPE,
    }
}
