/*
 * Holds every argument of one EnergyInsightContent call and replays that call unchanged each time
 * it is invoked with a Composer. The arguments are the state, the four nullable UI models, the
 * MelreRo state and flag, ten callbacks and the modifier, plus the `$changed`, `$changed1` and
 * `$default` masks. Nothing is computed or kept between calls, and each invoke issues exactly one
 * new EnergyInsightContent call with the same field values.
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
import uistate.UiState

// Restarts the energy insight content with the captured arguments.
class EnergyInsightScreenContent(
    public val state: UiState,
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
    public val onRetryClicked: () -> Unit,
    public val onConsumptionEstimationClick: () -> Unit,
    public val onInsightInformationClicked: () -> Unit,
    public val onMelreRoToggle: (Boolean) -> Unit,
    public val onMelreRoButtonClick: () -> Unit,
    public val modifier: Modifier?,
    public val `$changed`: Int,
    public val `$changed1`: Int,
    public val `$default`: Int,
) : (Composer, Int) -> Unit {
  /**
   * The incoming `flags` value is ignored; only the captured `$changed` masks are forwarded,
   * so the restart reuses the change state from the original call.
   */
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // Arguments must stay in EnergyInsightContent's parameter order. Several callbacks share a
    // type, so a swap would still compile: onPageChange, onCategoryClick, onEnergyItemClick and
    // onCostItemClick are all (EnergyInsightType) -> Unit. Only `$changed` gets bit 0 set before
    // a_2.o (6 becomes 7, 7 stays 7), `$changed1` goes to a_2.o as is, and `$default` is passed
    // raw.
    EnergyInsightContent(
      state, summary, filter, chart, costs, melreRoState, melreRoEnabled, onPageChange,
      onTimeRangeChange, onCategoryClick, onEnergyItemClick, onCostItemClick, onRetryClicked,
      onConsumptionEstimationClick, onInsightInformationClicked, onMelreRoToggle,
      onMelreRoButtonClick, modifier, composer, androidx.compose.foundation.a_2.o(`$changed` or
        1), androidx.compose.foundation.a_2.o(`$changed1`), `$default`)
  }
}
