/*
 * An event action that calls showDetails on the InformationView it receives.
 */
package nl.fennotec.app.presentation.more.information

class RefreshEventAction : Function1<InformationView, Unit> {
    override fun invoke(p1: InformationView) {
        p1.showDetails()
    }
}
