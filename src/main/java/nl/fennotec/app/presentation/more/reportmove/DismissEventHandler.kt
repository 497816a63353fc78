/*
 * Closes the view it is given when it is invoked.
 */
package nl.fennotec.app.presentation.more.reportmove

class DismissEventHandler : (ReportMoveView) -> Unit {

    override fun invoke(view: ReportMoveView) {
        view.close()
    }
}
