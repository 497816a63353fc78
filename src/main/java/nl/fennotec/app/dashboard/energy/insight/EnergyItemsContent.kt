/*
 * Records the chart and costs models, their two click callbacks and a modifier, then re-issues the
 * EnergyInsightGraphs call with them on each invoke; the flags argument is unused.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.insight.ui.EnergyInsightGraphUiModel
import app.insight.ui.EnergyInsightUiModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

// Restarts the energy insight graphs with the captured arguments.
class EnergyItemsContent(
    public val chart: EnergyInsightGraphUiModel?,
    public val onEnergyItemClick: (EnergyInsightType) -> Unit,
    public val costs: EnergyInsightUiModel?,
    public val onCostItemClick: (EnergyInsightType) -> Unit,
    public val modifier: Modifier?,
    public val `$changed`: Int,
    public val `$default`: Int,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // Here costs is an EnergyInsightUiModel, not the details model used by the larger screens;
    // `$changed` gets bit 0 set (2 becomes 3), and `$default` passes as is.
    EnergyInsightGraphs(chart, onEnergyItemClick, costs, onCostItemClick,
        modifier, composer, androidx.compose.foundation.a_2.o(`$changed` or 1), `$default`)
  }
}
