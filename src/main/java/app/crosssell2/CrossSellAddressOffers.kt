/*
 * Groups the cross-sell offers for an address and exposes one offer per product type.
 */
package app.crosssell2

import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.product.ProductType
import kotlin.collections.s_2

data class CrossSellAddressOffers(
    val allOffers: List<CrossSellAddressOffer>,
) {
    init {
        s_2.U(allOffers)
    }

    /**
     * Each lookup runs once at construction, keeps the first match, and is null when no offer has
     * that type.
     */
    val energyOffer = allOffers.find { it.productType == ProductType.Energy }
    val mobileOffer = allOffers.find { it.productType == ProductType.Mobile }
    val allInOneOffer = allOffers.find { it.productType == ProductType.AllInOne }
}
