/*
 * Builds the dashboards screen state. The secondary constructor turns a contact person's product
 * flags and the cross-sell offers into one DashboardItem per ProductType. It sorts those items
 * with the comparator held in factory and passes them to the primary constructor, which then works
 * out preselectedIndex from that sorted order.
 */
package app.dashboards

import androidx.compose.ui.text.style.indexOrNull
import app.crosssell2.CrossSellAddressOffers
import contact.person.ContactPerson
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.product.ProductType

/**
 * preselectedIndex is computed on construction, so it follows whichever order the caller or the
 * secondary constructor supplies.
 */
data class DashboardsUiModel(
    val orderedDashboards: List<Pair<ProductType, DashboardItem>>,
    val preselectedProductType: ProductType?
) {
    /** Position of [preselectedProductType] in [orderedDashboards], falling back to 0 */
    val preselectedIndex: Int =
        orderedDashboards.indexOfFirst { it.first == preselectedProductType }.indexOrNull() ?: 0

    /**
     * Each product dashboard is in one of three states: it shows an offer, it has no offer to
     * show, or it is hidden.
     */
    sealed class DashboardItem {
        data class CrossSell(val offer: CrossSellAddressOffer) : DashboardItem()

        object NoOffer : DashboardItem()

        object Hidden : DashboardItem()
    }

    /**
     * One factory and one comparator are shared by every instance.
     */
    companion object {
        private val offerDashboardFactory = OfferDashboardFactory()
        val factory = ProductTypeComparator()
    }

    /**
     * Energy, Mobile and AllInOne are always listed in that order before sorting; the final order
     * comes from the comparator.
     */
    constructor(
        contactPerson: ContactPerson,
        crossSellAddressOffers: CrossSellAddressOffers,
        preselectedProductType: ProductType?
    ) : this(
        orderedDashboards = listOf(
            ProductType.Energy to offerDashboardFactory.toDashboardItem(
                contactPerson.hasEnergyCustomerProducts,
                crossSellAddressOffers.energyOffer
            ),
            ProductType.Mobile to offerDashboardFactory.toDashboardItem(
                contactPerson.hasMobileCustomerProducts,
                crossSellAddressOffers.mobileOffer
            ),
            ProductType.AllInOne to offerDashboardFactory.toDashboardItem(
                contactPerson.hasAllInOneCustomerProducts,
                crossSellAddressOffers.allInOneOffer
            )
        ).sortedWith(factory),
        preselectedProductType = preselectedProductType
    )

    class OfferDashboardFactory {
        // Both non-hidden branches need hasProducts to be false, so true gives Hidden even when an
        // offer is present.
        fun toDashboardItem(
            hasProducts: Boolean,
            offer: CrossSellAddressOffer?
        ): DashboardItem = when {
            // Normal flow: no products yet, show the offer
            !hasProducts && offer != null -> DashboardItem.CrossSell(offer)

            // Edge case: no products and no offer
            !hasProducts && offer == null -> DashboardItem.NoOffer

            // Customers that already have products don't get an offer
            else -> DashboardItem.Hidden
        }
    }
}
