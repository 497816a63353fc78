/*
 * Captures the start icon callback and the `$changed` mask, and replays the EnergyInsightTopBar
 * call on each invoke, ignoring flags.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.Composer

// Restarts the top bar with the captured arguments.
class StartIconContent(
    public val `$changed`: Int,
    public val onStartIconClicked: () -> Unit,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, flags: Int): Unit {
    // Bit 0 is set, so 0 becomes 1.
    EnergyInsightTopBar(onStartIconClicked, composer,
        androidx.compose.foundation.a_2.o(`$changed` or 1))
  }
}
