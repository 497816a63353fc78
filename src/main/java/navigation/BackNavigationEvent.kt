/*
 * A function object: invoking it with a listener closes the screen, and invoke never reads id.
 */
package navigation

import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightListener

/**
 * The back navigation event a screen's view model queues for its listener; [id] is the branch of
 * the compiled lambda it was built as (1: leave the screen), the listener closes the screen.
 */
class BackNavigationEvent(val id: Int) : (EnergyInsightListener) -> Unit {
    override fun invoke(listener: EnergyInsightListener) {
        listener.close()
    }
}
