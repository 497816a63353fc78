/*
 * Configures a CrossSellAddressOfferView from captured values: first setLeft with the left flag,
 * then setModel with the CrossSellOffer.
 */
package nl.fennotec.app.crosssell

import app.crosssell2.CrossSellOffer
import app.crosssell3.CrossSellAddressOfferView

class CrossSellOfferBinder(
    val left: Boolean,
    val offer: CrossSellOffer,
) : Function1<CrossSellAddressOfferView, Unit> {
    override fun invoke(crossSellAddressOfferView: CrossSellAddressOfferView) {
        crossSellAddressOfferView.setLeft(left)
        crossSellAddressOfferView.setModel(offer)
    }
}
