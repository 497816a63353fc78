/*
 * Keeps every argument of one EnergyUsageDetailsSection call, including the nullable type,
 * selected bar and bar overview, plus the Compose change bits, so invoke can compose that section
 * again when the runtime restarts its scope.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import zt.EnergyUsageBarOverviewUIModel
import zt.EnergyUsageDetailsGraphUIModel
import app.dashboard.graph.GraphBarItem
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

/**
 * Restart lambda that runs [EnergyUsageDetailsSection] again with the captured arguments.
 */
public class EnergyUsageScreenLambda(
    public val graph: EnergyUsageDetailsGraphUIModel,
    public val type: EnergyUsageTypeUIModel?,
    public val usage: GraphBarItem?,
    public val onItemSelected: (GraphBarItem) -> Unit,
    public val barOverview: EnergyUsageBarOverviewUIModel?,
    public val showGreenEnergy: Boolean,
    public val onGreenElectricityContentButtonClick: () -> Unit,
    public val onGreenElectricityDetailsButtonClick: () -> Unit,
    public val featureFlags: FeatureToggles,
    public val modifier: Modifier,
    public val changed: Int,
    public val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  /**
   * Arguments go back exactly as they were captured, so a value that was null at capture is still
   * null on restart.
   */
  public override fun invoke(composer: Composer, force: Int) {
    // changed gains the value 1 before updateChangedFlags, so the section recomposes rather than
    // being skipped, while defaultFlags keeps any parameters that were left at their defaults.
    EnergyUsageDetailsSection(
      graph = this.graph,
      type = this.type,
      usage = this.usage,
      onItemSelected = this.onItemSelected,
      barOverview = this.barOverview,
      showGreenEnergy = this.showGreenEnergy,
      onGreenElectricityContentButtonClick = this.onGreenElectricityContentButtonClick,
      onGreenElectricityDetailsButtonClick = this.onGreenElectricityDetailsButtonClick,
      featureFlags = this.featureFlags,
      modifier = this.modifier,
      composer,
      updateChangedFlags(this.changed.or(1)),
      this.defaultFlags,
    )
  }
}
