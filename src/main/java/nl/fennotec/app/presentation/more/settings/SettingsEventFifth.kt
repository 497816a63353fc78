/*
 * Function object that forwards each invocation to eventFifth() on the given
 * NotificationSettingsCallbacks and does no other work.
 */
package nl.fennotec.app.presentation.more.settings

import dv.NotificationSettingsCallbacks

class SettingsEventFifth : (NotificationSettingsCallbacks) -> Unit {
    override fun invoke(event: NotificationSettingsCallbacks) {
        event.eventFifth()
    }
}
