/*
 * Creates an address offer view for each context and makes its open-offer click pass the captured
 * offer's url to the callback.
 */
package nl.fennotec.app.crosssell

import android.content.Context
import app.crosssell2.CrossSellOffer
import app.crosssell3.CrossSellAddressOfferView

class OfferViewFactory(
    private val onOfferClicked: (String) -> Unit,
    private val offer: CrossSellOffer
) : Function1<Context, CrossSellAddressOfferView> {
  override fun invoke(context: Context): CrossSellAddressOfferView {
    val view = CrossSellAddressOfferView(context)

    // offer.url is read when the click happens, not when the view is built.
    view.onOpenOfferClicked = {
      onOfferClicked(offer.url)
    }

    return view
  }
}
