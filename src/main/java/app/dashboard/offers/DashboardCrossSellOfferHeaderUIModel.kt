/*
 * Wraps a cross-sell address offer as a dashboard offer and builds its address UI model once at
 * construction.
 */
package app.dashboard.offers

import address.AddressUiModel
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer

data class DashboardCrossSellOfferHeaderUIModel(
    val crossSellOffer: CrossSellAddressOffer,
) : DashboardOffer() {
    val addressUiModel = AddressUiModel(crossSellOffer.address)
}
