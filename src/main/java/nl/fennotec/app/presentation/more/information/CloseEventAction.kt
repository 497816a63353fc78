/*
 * An event action that calls close on the InformationView it receives.
 */
package nl.fennotec.app.presentation.more.information

class CloseEventAction : Function1<InformationView, Unit> {
    override fun invoke(p1: InformationView) {
        p1.close()
    }
}
