/*
 * Calls close on whatever sweater actions handler it is invoked with.
 */
package nl.fennotec.app.presentation.dashboard.energy.sweater

internal class SweaterDismissAction : (SweaterActions) -> Unit {
    override fun invoke(actions: SweaterActions) {
        actions.close()
    }
}
