/*
 * Each failure constant carries the string resource of its snackbar text, so showing the message
 * needs only the enum value.
 */
package nl.fennotec.app.presentation.more.settings

import androidx.annotation.StringRes
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.SnackbarMessage

/** The settings' failures, each shown as a snackbar [message]. */
enum class SettingsEvent(@StringRes override val message: Int) : SnackbarMessage {
    /**
     * A new failure needs its own constant with its own string resource.
     */
    SHOW_MANDATE_ERROR(R.string.settings_mandate_error),
    SHOW_NOTIFICATIONS_ERROR(R.string.settings_notifications_error),
}

/** The settings screen's analytics: its screen and the switches' events. */
typealias SettingsAnalytics = SettingsRoute
