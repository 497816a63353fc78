/*
 * Holds the cross-sell offer headers for display. The public constructor maps every entry of
 * allOffers to a header UI model and sets hasOffers when that list isn't empty. Equality and
 * hashing combine both fields, so two events with equal offer lists compare equal.
 */
package app.presentation.model

import app.crosssell2.CrossSellAddressOffers
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel

class CrossSellOffersEvent private constructor(
    val offers: List<DashboardCrossSellOfferHeaderUiModel>,
    val hasOffers: Boolean,
) {

    constructor(
        offers: CrossSellAddressOffers,
    ) : this(
        offers = offers.allOffers.map { DashboardCrossSellOfferHeaderUiModel(it) },
        hasOffers = offers.allOffers.isNotEmpty(),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossSellOffersEvent) return false
        if (offers != other.offers) return false
        return hasOffers == other.hasOffers
    }

    override fun hashCode(): Int = offers.hashCode() * 31 + hasOffers.hashCode()

    override fun toString(): String = "CrossSellOffersUIModel(offers=$offers, hasOffers=$hasOffers)"
}
