/*
 * A rating event fired when the review dialog is closed.
 */
package jh

import rating.Event

/** The review prompt's dialog closed without an answer. */
class FeedbackDismissedEvent : Event {
    override fun getName(): String = "APP_REVIEW_CLOSE_EVENT"
}
