/*
 * Captures a bar overview model, a modifier and the change bits so that invoke can compose
 * BarOverviewCard again on restart.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import zt.EnergyUsageBarOverviewUIModel

/**
 * Restart lambda that runs [BarOverviewCard] again with the captured arguments.
 */
public class BarOverviewLambda(
  public val barOverview: EnergyUsageBarOverviewUIModel,
  public val modifier: Modifier,
  public val changed: Int,
  public val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, force: Int) {
    // Or-ing 1 into changed forces the card to recompose instead of skipping; defaultFlags is
    // passed on as captured.
    BarOverviewCard(
      barOverview = this.barOverview,
      modifier = this.modifier,
      composer,
      updateChangedFlags(this.changed.or(1)),
      this.defaultFlags,
    )
  }
}
