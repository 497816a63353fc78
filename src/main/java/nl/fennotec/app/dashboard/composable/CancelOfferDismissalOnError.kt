/*
 * Calls the cancel callback on every invocation and ignores the throwable it receives.
 */
package nl.fennotec.app.dashboard.composable

class CancelOfferDismissalOnError(
    private val onCancelOfferDismissal: () -> Unit,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        onCancelOfferDismissal()
    }
}
