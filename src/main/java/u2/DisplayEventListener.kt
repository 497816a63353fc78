/*
 * Firebase hands each message it decides to show to this display. The listener wraps the message
 * with its callbacks into the app's own InAppMessage type and adds it to the queue. What is shown,
 * and when, is then up to the queue's overlay.
 */
package u2

import app.taldezo.MessageQueue
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import inappmessage.InAppMessage

/**
 * The app's own display for Firebase in-app messages: banners and modals are queued on the
 * activity's message queue, whose overlay shows the head; other message types are not shown.
 */
class DisplayEventListener(private val messageQueue: MessageQueue) : FirebaseInAppMessagingDisplay {

    /**
     * The callbacks travel with the message, so whatever later shows it can report back to
     * Firebase.
     */
    override fun displayMessage(
        inAppMessage: com.google.firebase.inappmessaging.model.InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks,
    ) {
        // As a statement, this when needs no else; any other message type matches no branch and is
        // dropped, and its callbacks are not invoked here.
        when (inAppMessage) {
            is BannerMessage -> messageQueue.messages.add(InAppMessage.Banner(inAppMessage, callbacks))
            is ModalMessage -> messageQueue.messages.add(InAppMessage.Modal(inAppMessage, callbacks))
        }
    }
}
