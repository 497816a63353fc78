package model

/** The notifications switch: on/off and whether a change is pending. */
typealias NotificationSettingsState = app.tornevel.NotificationSettingsState

/** What the settings screen's handler can be asked to do. */
typealias NotificationSettingsCallbacks = dv.NotificationSettingsCallbacks

/**
 * The action the settings post when notifications are asked for without the permission: the
 * handler asks for it.
 */
fun NotificationSettingsCallbacks(): (NotificationSettingsCallbacks) -> Unit = { it.requestNotificationPermission() }
