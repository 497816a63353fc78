/*
 * Draws the notifications checkbox row, with a label from a string resource and checked and
 * enabled states taken from the stored settings; changes are reported through
 * onNotificationsToggled.
 */
package nl.fennotec.app.more.settings

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import dv.NotificationSettingsState
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.IconCheckboxRow

class NotificationsToggleCardLambda(
    val notificationSettings: NotificationSettingsState?,
    val onNotificationsToggled: (Boolean) -> Unit
) : (l_2, Composer, Int) -> Unit {
  override operator fun invoke(
    p1: l_2,
    p2: Composer,
    p3: Int
  ) {
    // Skip recomposition when the inputs are unchanged
    if ((p3 and 0x51) == 16 && p2.t()) {
      p2.w()
    } else {
      val label = a0_2.t(R.string.settings_notifications_label, p2)
      val notificationSettings = notificationSettings
      // With no settings, the row shows as unchecked and disabled.
      val checked = if (notificationSettings != null) notificationSettings.checked else false
      val enabled = if (notificationSettings != null) notificationSettings.enabled else false
      IconCheckboxRow(0, 48, p2, null, label, onNotificationsToggled, checked, enabled, false)
    }
  }
}
