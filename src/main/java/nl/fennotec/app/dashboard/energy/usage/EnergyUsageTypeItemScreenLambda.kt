/*
 * Replays a UsageGraphSection call: the constructor keeps the graph, the tapped bar, the click
 * handlers, showGreenEnergy, model, feature toggles and modifier alongside the changed and
 * defaultFlags bits, and invoke passes them back unchanged.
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
public class EnergyUsageTypeItemScreenLambda(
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
   * All fields are read-only, so repeated invokes compose the section from one fixed set of
   * arguments.
   */
  public override fun invoke(composer: Composer, force: Int) {
    // updateChangedFlags receives changed with 1 added by or, which requests a forced
    // recomposition; defaultFlags still tells the section which trailing parameters take their
    // default values.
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
