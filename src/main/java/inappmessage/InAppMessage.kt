/*
 * Wraps a queued message with its callbacks; being sealed, a when over it needs only Banner and
 * Modal branches.
 */
package inappmessage

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.ModalMessage

/**
 * A Firebase in-app message waiting in the message queue, with the callbacks [instance] that
 * report what happens to it. Only banners and modals are shown.
 */
sealed class InAppMessage {
    /**
     * Shared by both kinds, so code can report a message's display, clicks or dismissal without
     * knowing its kind.
     */
    abstract val instance: FirebaseInAppMessagingDisplayCallbacks

    data class Banner(
        val content: BannerMessage,
        override val instance: FirebaseInAppMessagingDisplayCallbacks,
    ) : InAppMessage()

    data class Modal(
        val content: ModalMessage,
        override val instance: FirebaseInAppMessagingDisplayCallbacks,
    ) : InAppMessage()
}
