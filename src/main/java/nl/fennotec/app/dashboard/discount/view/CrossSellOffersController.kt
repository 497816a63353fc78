/*
 * Turns a cross-sell offers event into an Epoxy list: a headline followed by one row per offer, or
 * a single no-offers row. The owner sets onOfferClicked and supplies data through setData, which
 * runs buildModels, and each row's click goes back through that callback.
 */
package nl.fennotec.app.dashboard.discount.view

import com.airbnb.epoxy.TypedEpoxyController
import crosssell.CrossSellOfferModel
import crosssell.NoOffersModel
import crossselldata.CrossSellOffersEvent
import app.ui.epoxy.Headline6ViewModel
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel

class CrossSellOffersController : TypedEpoxyController<CrossSellOffersEvent>() {

    /**
     * Read when a row is clicked rather than when models are built, so it may be set or changed
     * after setData; while it is null, clicks do nothing.
     */
    var onOfferClicked: ((DashboardCrossSellOfferHeaderUiModel) -> Unit)? = null

    override fun buildModels(data: CrossSellOffersEvent?) {
        // Null data adds no models, so the list stays empty.
        if (data != null) {
            if (data.hasOffers) {
                bindHeader()
                bindOffers(data.offers)
            } else {
                bindNoOffers()
            }
        }
    }

    private fun bindHeader() {
        Headline6ViewModel()
            .apply {
                // The model's own hash code serves as its id
                id(hashCode().toLong())
                useCombinedDiscountTitle()
            }
            .let { add(it) }
    }

    private fun bindNoOffers() {
        NoOffersModel()
            .apply {
                id(hashCode().toLong())
            }
            .let { add(it) }
    }

    private fun bindOffers(offers: List<DashboardCrossSellOfferHeaderUiModel>) {
        offers.forEach { offer ->
            CrossSellOfferModel()
                .apply {
                    // Ids follow the offer's hashCode, so two offers with equal hashes get the
                    // same id.
                    id(offer.hashCode().toLong())
                    model(offer)
                    clickHandler { onOfferClicked?.invoke(offer) }
                }
                .let { add(it) }
        }
    }

}
