/*
 * Declares the review prompt's cool-down rule under another name and the event for a dashboard
 * opening, identified by a fixed name.
 */
package app.review

import rating.Event

// The review prompt's rule and event under the names ReviewLifecycleCallbacks registers them by.

/** After the prompt was closed, declined or answered critically, it waits [CoolDownDaysRule]'s days. */
typealias TelnoRaBannerScreenUpdater = CoolDownDaysRule

/** The dashboard (MainActivity) opened, counted towards the prompt. */
class BannerClickAction : Event {
    override fun getName(): String = "APP_REVIEW_DASHBOARD_OPENED_EVENT"
}
