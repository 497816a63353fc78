/*
 * Packs the arguments of a UsageGraphSection call and its Compose change bits into one object
 * whose invoke composes the section again when its scope restarts; usage and model may be null and
 * are passed on as they are.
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
public class EnergyUsageTypeItemSheetLambda(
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
   * The composer comes from the runtime at each call, while every other argument comes from the
   * fields.
   */
  public override fun invoke(composer: Composer, force: Int) {
    // Or with 1 sets the force bit, so equal inputs do not let the section skip; the captured
    // defaultFlags go through untouched.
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
