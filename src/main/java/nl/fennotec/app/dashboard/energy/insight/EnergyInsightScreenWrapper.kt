/*
 * Captures the arguments of one EnergyInsightDetails call and repeats that call each time it is
 * invoked with a Composer, ignoring the incoming flags. The arguments are the four nullable UI
 * models, the MelreRo state and flag, nine callbacks and the modifier, together with the
 * `$changed`, `$changed1` and `$default` masks.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.insight.ui.EnergyInsightDetailsUiModel
import app.insight.ui.EnergyInsightGraphUiModel
import app.insight.ui.EnergyInsightUiModel
import app.insight.ui.GroupedTimeUiModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightMelreRoState
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

// Restarts the energy insight details with the captured arguments.
class EnergyInsightScreenWrapper(
    public val summary: EnergyInsightUiModel?,
    public val filter: GroupedTimeUiModel?,
    public val chart: EnergyInsightGraphUiModel?,
    public val costs: EnergyInsightDetailsUiModel?,
    public val melreRoState: EnergyInsightMelreRoState,
    public val melreRoEnabled: Boolean,
    public val onPageChange: (EnergyInsightType) -> Unit,
    public val onTimeRangeChange: (Any?) -> Unit,
    public val onCategoryClick: (EnergyInsightType) -> Unit,
    public val onEnergyItemClick: (EnergyInsightType) -> Unit,
    public val onCostItemClick: (EnergyInsightType) -> Unit,
    public val onConsumptionEstimationClick: () -> Unit,
    public val onMelreRoButtonClick: () -> Unit,
    public val onInsightInformationClicked: () -> Unit,
    public val onMelreRoToggle: (Boolean) -> Unit,
    public val modifier: Modifier?,
    public val `$changed`: Int,
    public val `$changed1`: Int,
    public val `$default`: Int,
) : (Composer, Int) -> Unit {
  /**
   * Parameter order differs from EnergyInsightScreenContent: onConsumptionEstimationClick and
   * onMelreRoButtonClick come before onInsightInformationClicked, and there is no state or retry
   * callback.
   */
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // The three () -> Unit callbacks must keep this exact order, since swapping
    // onMelreRoButtonClick and onInsightInformationClicked would still compile yet wire the wrong
    // click. `$changed` has bit 0 forced before a_2.o (for instance 0 becomes 1), `$changed1`
    // reaches a_2.o unchanged, and `$default` is forwarded raw.
    EnergyInsightDetails(summary, filter, chart, costs, melreRoState,
        melreRoEnabled, onPageChange, onTimeRangeChange, onCategoryClick, onEnergyItemClick,
        onCostItemClick, onConsumptionEstimationClick, onMelreRoButtonClick,
        onInsightInformationClicked, onMelreRoToggle, modifier, composer,
        androidx.compose.foundation.a_2.o(`$changed` or 1), androidx.compose.foundation.a_2.o(`$changed1`),
        `$default`)
  }
}
