/*
 * Replays a SettingsContent call with the full set of settings screen state and callbacks, drawing
 * into the Composer it is invoked with. Unlike the section lambdas, the notification settings and
 * the mandates model may be null here.
 */
package nl.fennotec.app.more.settings

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dv.MandatesUiModel
import dv.NotificationSettingsState
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nu.UiState

class SettingsScreenLambda(
    val notificationSettings: NotificationSettingsState?,
    val mandatesUiModel: MandatesUiModel?,
    val uiState: UiState,
    val onRetryMandatesClicked: () -> Unit,
    val onNotificationsToggled: (Boolean) -> Unit,
    val onDailyReadingsMandateToggled: (Boolean) -> Unit,
    val onAllocationMandateToggled: (Boolean) -> Unit,
    val onDashboardTypeToggled: (TelnoRaDashboardType) -> Unit,
    val onMandatesInformationClick: () -> Unit,
    val onDashboardSwitchInformationClick: () -> Unit,
    val modifier: Modifier?,
    val _changed: Int,
    val _changed1: Int,
    val _default: Int
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // Two changed-flag words are forwarded. Only _changed gets bit 0 set through a_2.o (0 becomes
    // 1), while _changed1 goes through a_2.o as it is, and _default is passed directly.
    SettingsContent(notificationSettings, mandatesUiModel, uiState, onRetryMandatesClicked, onNotificationsToggled, onDailyReadingsMandateToggled, onAllocationMandateToggled, onDashboardTypeToggled, onMandatesInformationClick, onDashboardSwitchInformationClick, modifier, p1, a_2.o(_changed or 1), a_2.o(_changed1), _default)
  }
}
