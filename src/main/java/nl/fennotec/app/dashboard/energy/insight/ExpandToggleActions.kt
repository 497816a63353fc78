/*
 * Dispatches on `$id` with `$this` cast for each case: 0 reports ElectricityReturn to a callback,
 * 1 flips a Boolean MutableState, and any other id returns TelnoRaCountdownViewModel.fetchState.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.MutableState
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightType

// Runs one of several actions, selected by id, on the captured object.
class ExpandToggleActions(
  public val `$id`: Int,
  public val `$this`: Any?,
) : () -> Any {
  public override operator fun invoke(): Any {
    when (`$id`) {
        0 -> {
            (`$this` as (EnergyInsightType) -> Unit).invoke(EnergyInsightType.ElectricityReturn)
            return Unit
        }
        1 -> {
            val expanded: MutableState<Boolean> = `$this` as MutableState<Boolean>
            // Reads and then writes the same state, so each call inverts it: false becomes true
            // and true becomes false.
            expanded.value = !expanded.value
            return Unit
        }
    }
    return TelnoRaCountdownViewModel.fetchState(`$this` as TelnoRaCountdownViewModel)
  }
}
