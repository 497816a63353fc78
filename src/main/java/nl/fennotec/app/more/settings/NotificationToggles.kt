/*
 * Shows the notifications setting as one labelled switch.
 */
package nl.fennotec.app.more.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.SettingsToggleRow
import settingsstate.SettingsUiState

/**
 * The notifications switch: off and not switchable until the setting is known, pending while a
 * change runs.
 */
@Composable
fun NotificationToggles(uiState: SettingsUiState, onPushNotificationToggleChanged: (Boolean) -> Unit) {
    // checked falls back to false when uiState is null; enabled needs
    // notificationPermissionIsLoading to be exactly false, so a null state, or loading true,
    // leaves the switch inactive.
    SettingsToggleRow(
        title = stringResource(R.string.settings_notifications_label),
        checked = uiState?.enabled ?: false,
        enabled = uiState?.notificationPermissionIsLoading == false,
        onCheckedChange = onPushNotificationToggleChanged,
    )
}
