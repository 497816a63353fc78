/*
 * Event handler that closes the SimActivationView it is invoked with.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard.activate

class CloseEventHandler : (SimActivationView) -> Unit {
    override fun invoke(view: SimActivationView) {
        view.close()
    }
}
