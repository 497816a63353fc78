/*
 * Forwards the discount screen's actions unchanged to a shared event flow.
 */
package nl.fennotec.app.presentation.dashboard.discount

import app.event.EventStateFlow

/**
 * Takes the combined discount screen's actions and posts each back as a single-use event, which the
 * activity then carries out.
 */
class DiscountActions(private val events: EventStateFlow<DiscountAction>) {
    /**
     * Every call posts, so sending the same action twice posts it twice.
     */
    fun send(action: DiscountAction) {
        events.post(action)
    }
}
