/*
 * Stores the graph model, selected bar, callbacks, green energy switch, nullable usage type,
 * feature toggles and modifier of a UsageGraphSection call, together with its change bits, so that
 * invoke can rebuild that call on restart.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import zt.EnergyUsageDetailsGraphUIModel
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

/**
 * Restart lambda that runs [UsageGraphSection] again with the captured arguments.
 */
public class EnergyUsageTypeItemPanelLambda(
  public val graph: EnergyUsageDetailsGraphUIModel,
  public val usage: GraphBarItem?,
  public val onItemSelected: (GraphBarItem) -> Unit,
  public val onGreenElectricityContentButtonClick: () -> Unit,
  public val onGreenElectricityDetailsButtonClick: () -> Unit,
  public val showGreenEnergy: Boolean,
  public val model: EnergyUsageTypeUIModel?,
  public val featureFlags: FeatureToggles,
  public val modifier: Modifier,
  public val changed: Int,
  public val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  /**
   * Each invoke recomposes with the same captured values; a new selection or graph only reaches
   * the section through a new instance.
   */
  public override fun invoke(composer: Composer, force: Int) {
    // Setting the lowest changed bit marks the call as forced, so UsageGraphSection does not skip
    // even if its inputs compare equal.
    UsageGraphSection(
      graph = this.graph,
      usage = this.usage,
      onItemSelected = this.onItemSelected,
      onGreenElectricityContentButtonClick = this.onGreenElectricityContentButtonClick,
      onGreenElectricityDetailsButtonClick = this.onGreenElectricityDetailsButtonClick,
      showGreenEnergy = this.showGreenEnergy,
      model = this.model,
      featureFlags = this.featureFlags,
      modifier = this.modifier,
      composer,
      updateChangedFlags(this.changed.or(1)),
      this.defaultFlags,
    )
  }
}
