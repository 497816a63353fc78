/*
 * Completion handler that passes its stored offer to the confirm callback on every invocation,
 * with or without a throwable.
 */
package nl.fennotec.app.dashboard.composable

import app.dashboard.offers.RenewalCardOffer

class ConfirmOfferDismissalOnError(
    private val onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
    private val offer: RenewalCardOffer,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        onConfirmOfferDismissal(offer)
    }
}
