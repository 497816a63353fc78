// Stand-in for Firebase In-App Messaging's impression listener interface (not served by any
// registry): told when a message has been shown.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.InAppMessage

fun interface FirebaseInAppMessagingImpressionListener {
    fun impressionDetected(inAppMessage: InAppMessage)
}
