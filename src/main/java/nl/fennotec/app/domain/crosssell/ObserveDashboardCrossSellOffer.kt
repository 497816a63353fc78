/*
 * Emits a dashboard cross-sell offer for another product type at the address of the active product
 * of the given type. It shows that offer only after at least two months since the stored sync
 * time, and emits null otherwise.
 */
package nl.fennotec.app.domain.crosssell

import app.crosssell.SyncStatusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.generic.getDataOrNull
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import org.joda.time.DateTime
import org.joda.time.Months

class ObserveDashboardCrossSellOffer(
    private val crossSellOfferRepository: SyncStatusRepository,
    private val productOfferSource: ObserveProducts
) {
    operator fun invoke(productType: ProductType): Flow<CrossSellAddressOffer?> {
        // combine recomputes each time products, offers or the sync time emit, using the latest
        // value of each.
        return combine(
            productOfferSource(productType),
            crossSellOfferRepository.observeStatus(),
            crossSellOfferRepository.observeLastSyncTime()
        ) { productsState, crossSellOffers, lastSyncTime ->
            val products = productsState.getDataOrNull()
            // A product state without data, with no active product or with no address falls
            // through to null.
            val activeProductAddress = products?.activeProduct?.address

            if (activeProductAddress != null) {
                val otherCategoriesOffers = crossSellOffers.allOffers
                    .filter { offer -> offer.productType != productType }

                // The address must match on zip code, house number and extension. orEmpty makes a
                // null extension equal to an empty one. An offer without an address never matches.
                val currentAddressOffer = otherCategoriesOffers.firstOrNull { offer ->
                    activeProductAddress.zipCode == offer.address?.zipCode &&
                            activeProductAddress.houseNumber == offer.address?.houseNumber &&
                            (activeProductAddress.houseNumberExtension.orEmpty() ==
                                    offer.address?.houseNumberExtension.orEmpty())
                }
                when {
                    currentAddressOffer == null -> {
                        null
                    }
                    lastSyncTime == null -> {
                        // The first match with no stored time only records now and hides the
                        // offer, which starts the two-month wait.
                        crossSellOfferRepository.setLastSyncTime(DateTime.now())
                        null
                    }
                    else -> {
                        // monthsBetween counts only whole months, so one month and 29 days gives 1
                        // and the offer stays hidden.
                        val monthsSinceLastUpdate = Months
                            .monthsBetween(lastSyncTime, DateTime.now())
                            .months

                        // Only show the offer once this many months have passed since the last sync
                        val THRESHOLD_MONTHS = 2
                        if (monthsSinceLastUpdate >= THRESHOLD_MONTHS) {
                            currentAddressOffer
                        } else {
                            null
                        }
                    }
                }
            } else {
                null
            }
        }
    }
}
