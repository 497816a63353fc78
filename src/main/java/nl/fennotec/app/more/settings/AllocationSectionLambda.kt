/*
 * Captures every argument of a ProductCard call so the call can be replayed later as a (Composer,
 * Int) function that receives only the Composer it should draw into.
 */
package nl.fennotec.app.more.settings

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dv.MandatesUiModel
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType

class AllocationSectionLambda(
    val uiModel: MandatesUiModel,
    val onAllocationMandateToggled: (Boolean) -> Unit,
    val onDailyReadingsMandateToggled: (Boolean) -> Unit,
    val onDashboardTypeToggled: (TelnoRaDashboardType) -> Unit,
    val onMandatesInformationClick: () -> Unit,
    val onDashboardSwitchInformationClick: () -> Unit,
    val modifier: Modifier?,
    val _changed: Int,
    val _default: Int
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // Only the stored flags are forwarded: _changed goes through a_2.o with bit 0 set (4 becomes
    // 5), and _default goes unchanged.
    ProductCard(uiModel, onAllocationMandateToggled, onDailyReadingsMandateToggled, onDashboardTypeToggled, onMandatesInformationClick, onDashboardSwitchInformationClick, modifier, p1, a_2.o(_changed or 1), _default)
  }
}
