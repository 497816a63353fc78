/*
 * Draws only the first queued message, as a top banner or a modal dialog, after mapping its
 * content into the matching UI model. The queue's list is observable state, so removing the head
 * redraws the overlay with the next message. Messages therefore show one at a time, in insertion
 * order. An empty queue draws nothing. A banner closes through RemoveFirstMessageAction, and a
 * modal closes through DismissMessageAction, which also notifies the modal's callbacks.
 */
package app.taldezo

import androidx.compose.animation.core.t_2
import androidx.compose.runtime.Composer
import su.InAppDialogUIModel as InAppDialog
import banner.TopBannerUIModel
import inappmessage.InAppMessage
import nl.fennotec.app.taldezo.banner.TopBanner
import nl.fennotec.app.taldezo.modal.InAppMessageDialog

class MessageOverlay (private val queue: MessageQueue) : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, j: Int) {
                // Only skip when the inputs are unchanged and the composer allows skipping
                if (j and 11 != 2 || !composer.skipping) {
                        // Reading the state list here makes this code run again whenever messages
                        // are added or removed.
                        if (queue.messages.isNotEmpty()) {
                                // Both close actions remove index 0, so the message shown and the
                                // message removed are always the same item.
                                val card = queue.messages.first()
                                if (card is InAppMessage.Banner) {
                                        // Each branch opens its own replaceable group with a
                                        // distinct key, and the single endReplaceableGroup after
                                        // the branches closes whichever group was opened.
                                        composer.startReplaceableGroup(-604706208)
                                        val bannerContent = card.content
                                        // The campaign id becomes a string, and title and image
                                        // stay null when the message has none.
                                        val id = bannerContent.campaign.id.toString()
                                        val title = bannerContent.title?.text
                                        val image = bannerContent.image?.url
                                        val headerBottomView = bannerContent.action
                                        val message =
                                                        TopBannerUIModel(
                                                                        id,
                                                                        title,
                                                                        image,
                                                                        headerBottomView,
                                                                        card.instance)
                                        TopBanner(
                                                        message,
                                                        RemoveFirstMessageAction(queue),
                                                        null,
                                                        composer,
                                                        8,
                                                        4)
                                } else if (card is InAppMessage.Modal) {
                                        composer.startReplaceableGroup(-604344376)
                                        val bannerContent = card.content
                                        val id = bannerContent.campaign.id.toString()
                                        val title = bannerContent.title?.text
                                        val image = bannerContent.image?.url
                                        val message = bannerContent.action
                                        // A button is built only when the action exists and has a
                                        // button, so an action without a button gives a dialog
                                        // with no button. The label comes from the button's text.
                                        val message1 =
                                            if (message == null || message.button == null) null
                                            else
                                                InAppDialog.InAppButton(
                                                    text = message.button.text.text.toString(),
                                                    action = message
                                                )
                                        val message2 =
                                                        InAppDialog(
                                                                        id,
                                                                        title,
                                                                        image,
                                                                        message1,
                                                                        card.instance)
                                        InAppMessageDialog(
                                                        message2,
                                                        onDismiss =
                                                            DismissMessageAction(
                                                                    card,
                                                                    queue),
                                                        composer = composer,
                                                        changedFlags = 8)
                                } else {
                                        // Any message kind other than Banner or Modal throws here,
                                        // so a new subtype needs its own branch above.
                                        throw t_2.b(composer, 2058700392)
                                }
                                composer.endReplaceableGroup()
                        }
                } else {
                        composer.skipToGroupEnd()
                }
        }
}
