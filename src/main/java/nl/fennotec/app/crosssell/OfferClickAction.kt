/*
 * On invoke, passes onClick either the url of a CrossSellOffer (kind 0) or the RenewalCardOffer
 * itself (any other kind).
 */
package nl.fennotec.app.crosssell

import app.crosssell2.CrossSellOffer
import app.dashboard.offers.RenewalCardOffer

/**
 * Passes [payload], chosen by [kind], to [onClick].
 */
class OfferClickAction(
    val kind: Int,
    val payload: Any,
    val onClick: Function1<Any?, Any?>,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onClick.invoke((payload as CrossSellOffer).url)
            else -> onClick.invoke(payload as RenewalCardOffer)
        }
    }
}
