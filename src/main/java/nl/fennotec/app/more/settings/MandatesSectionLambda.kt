/*
 * Holds every argument of an EnergySection call, including the load state and the retry callback,
 * and replays that call when invoked with a Composer.
 */
package nl.fennotec.app.more.settings

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dv.MandatesUiModel
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nu.UiState

class MandatesSectionLambda(
    val uiModel: MandatesUiModel,
    val uiState: UiState,
    val onRetryMandatesClicked: () -> Unit,
    val onDailyReadingsMandateToggled: (Boolean) -> Unit,
    val onAllocationMandateToggled: (Boolean) -> Unit,
    val onDashboardTypeToggled: (TelnoRaDashboardType) -> Unit,
    val onMandatesInformationClick: () -> Unit,
    val onDashboardSwitchInformationClick: () -> Unit,
    val modifier: Modifier?,
    val _changed: Int,
    val _default: Int
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The daily readings toggle comes before the allocation toggle, which is the reverse of
    // ProductCard's order. _changed gets bit 0 set through a_2.o (8 becomes 9), and _default is
    // passed as is.
    EnergySection(uiModel, uiState, onRetryMandatesClicked, onDailyReadingsMandateToggled, onAllocationMandateToggled, onDashboardTypeToggled, onMandatesInformationClick, onDashboardSwitchInformationClick, modifier, p1, a_2.o(_changed or 1), _default)
  }
}
