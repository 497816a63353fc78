/*
 * Handles a MelreRoActions event by calling its onRefresh action.
 */
package nl.fennotec.app.presentation.dashboard.energy.melrero

import oi.Action1

class ActionEventHandler : Action1<MelreRoActions> {
    override fun invoke(events: MelreRoActions) {
        events.onRefresh()
    }
}
