/*
 * Handles a MelreRoActions event by calling its close action.
 */
package nl.fennotec.app.presentation.dashboard.energy.melrero

import oi.Action1

class CloseEventHandler : Action1<MelreRoActions> {
    override fun invoke(events: MelreRoActions) {
        events.close()
    }
}
