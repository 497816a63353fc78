/*
 * Confirms dismissal of a shown renewal offer by passing state.offer to onConfirmOfferDismissal
 * when invoked.
 */
package nl.fennotec.app.dashboard.composable

import app.dashboard.offers.OfferDisplayState
import app.dashboard.offers.RenewalCardOffer

class ConfirmOfferDismissalAction(
    val onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
    val state: OfferDisplayState.Shown,
) : Function0<Unit> {
    override fun invoke() {
        onConfirmOfferDismissal(state.offer)
    }
}
