// Stand-in for Firebase In-App Messaging's display component interface (not served by any
// registry): the app sets its own display, which Firebase hands each triggered message to.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.InAppMessage

fun interface FirebaseInAppMessagingDisplay {
    fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}
