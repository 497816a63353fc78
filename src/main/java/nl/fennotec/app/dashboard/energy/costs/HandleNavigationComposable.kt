/*
 * Re-runs HandleNavigation on the stored event flow when the composer restarts it. The flow is
 * kept as the receiver and only the change flags are passed, with the force bit set so the call
 * always executes.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.event.EventChannelFlow
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsDetailsAction

class HandleNavigationComposable(
    val receiver: EventChannelFlow<CostsDetailsAction>,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        receiver.HandleNavigation(
            p0 = p0,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
