/*
 * Function object that, when invoked with a NotificationSettingsCallbacks, calls its close() and
 * does nothing else.
 */
package nl.fennotec.app.presentation.more.settings

import dv.NotificationSettingsCallbacks

class SettingsCloseEvent : (NotificationSettingsCallbacks) -> Unit {
    override fun invoke(event: NotificationSettingsCallbacks) {
        event.close()
    }
}
