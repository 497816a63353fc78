/*
 * Holds the card's bar chart model, both green electricity click callbacks, the modifier and the
 * Compose change bits, so the runtime can call invoke to compose GreenEnergyCard again without its
 * caller running.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import zt.EnergyUsageBarChartUIModel

/**
 * Restart lambda that runs [GreenEnergyCard] again with the captured arguments.
 */
public class BarChartLambda(
  public val barChart: EnergyUsageBarChartUIModel,
  public val onGreenElectricityContentButtonClick: () -> Unit,
  public val onGreenElectricityDetailsButtonClick: () -> Unit,
  public val modifier: Modifier,
  public val changed: Int,
  public val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, force: Int) {
    // The stored changed bits get the lowest bit (value 1) set before updateChangedFlags, which
    // Compose reads as a forced recomposition; defaultFlags goes on unchanged so defaulted
    // parameters stay defaulted.
    GreenEnergyCard(
      barChart = this.barChart,
      onGreenElectricityContentButtonClick = this.onGreenElectricityContentButtonClick,
      onGreenElectricityDetailsButtonClick = this.onGreenElectricityDetailsButtonClick,
      modifier = this.modifier,
      composer,
      updateChangedFlags(this.changed.or(1)),
      this.defaultFlags,
    )
  }
}
