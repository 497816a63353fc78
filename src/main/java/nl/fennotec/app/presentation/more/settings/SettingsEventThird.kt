/*
 * Function object that forwards each invocation to eventThird() on the given
 * NotificationSettingsCallbacks and does no other work.
 */
package nl.fennotec.app.presentation.more.settings

import dv.NotificationSettingsCallbacks

class SettingsEventThird : (NotificationSettingsCallbacks) -> Unit {
    override fun invoke(event: NotificationSettingsCallbacks) {
        event.eventThird()
    }
}
