/*
 * Reports a click dismissal to the modal's callbacks and then drops the queue head, which must be
 * this same message. A non-modal message fails the cast.
 */
package app.taldezo

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import inappdisplay.InAppCallbacks
import inappmessage.InAppMessage

class DismissMessageAction(
                private val currentMessage: InAppMessage,
                private val queue: MessageQueue) : () -> Unit {
        override fun invoke() {
                ((currentMessage as InAppMessage.Modal).instance as InAppCallbacks)
                                .dismiss(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
                queue.messages.removeAt(0)
        }
}
