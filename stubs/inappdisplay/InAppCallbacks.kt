// Stand-in for Firebase In-App Messaging's implementation of the display callbacks (obfuscated
// `inappdisplay.InAppCallbacks`; not served by any registry): dismiss is its messageDismissed.
package inappdisplay

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

interface InAppCallbacks : FirebaseInAppMessagingDisplayCallbacks {
    fun dismiss(dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) =
        messageDismissed(dismissType)
}
