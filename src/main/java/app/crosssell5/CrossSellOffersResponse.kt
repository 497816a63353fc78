package app.crosssell5

import com.google.gson.annotations.SerializedName
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer

/**
 * Response wrapper for the cross-sell offers.
 */
data class CrossSellOffersResponse(
    @SerializedName("crossSellOffers") private val crossSellOffers: List<CrossSellOfferResponse>?,
) {
    /**
     * Flattens all individual offer responses into a single list.
     */
    fun flattenOffers(): ArrayList<CrossSellAddressOffer> =
        crossSellOffers.orEmpty().flatMapTo(ArrayList()) { it.buildOffers() }
}
