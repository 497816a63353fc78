/*
 * Renders the energy-insight event slot: for an Error event it shows an error body with a retry
 * button wired to onRetry. For None it draws nothing, and any other event throws
 * NoWhenBranchMatchedException.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.foundation.a0_2
import androidx.compose.runtime.Composer
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ErrorWithRetry
import nl.fennotec.app.presentation.dashboard.energy.model.insight.EnergyInsightEvent

class EnergyInsightEventContent(val onRetry: () -> Unit) : (EnergyInsightEvent, Composer, Int) -> Unit {

  override operator fun invoke(
    event: EnergyInsightEvent,
    composer: Composer,
    changed: Int,
  ) {
    // If the caller left the event's bits of changed empty (mask 0xe is zero), they are filled in:
    // 4 if composer.changed(event) reports a new value, 2 if not.
    val flags = if ((changed and 0xe) == 0) changed or (if (composer.changed(event)) 4 else 2) else changed
    if ((flags and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else if (event == EnergyInsightEvent.Error) {
      ErrorWithRetry(
        a0_2.t(R.string.energy_insight_costs_fetch_error_body, composer),
        a0_2.t(R.string.energy_insight_costs_fetch_error_retry_button, composer),
        onRetry,
        null,
        composer,
        0,
        8,
      )
    } else if (event != EnergyInsightEvent.None) {
      throw NoWhenBranchMatchedException()
    }
  }
}
