/*
 * Takes the first status the repository emits and returns its all-in-one offer, throwing when
 * there is none.
 */
package nl.fennotec.app.domain.crosssell

import app.crosssell.SyncStatusRepository
import kotlinx.coroutines.flow.first
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer

class FetchAllInOneCrossSellOffer(
    private val crossSellOfferRepository: SyncStatusRepository
) {
    suspend operator fun invoke(): CrossSellAddressOffer {
        val crossSellOffer = crossSellOfferRepository.observeStatus().first()
        // A null status and a null allInOneOffer both end in this NullPointerException.
        return crossSellOffer?.allInOneOffer
            ?: throw NullPointerException("No Ai1 cross sell offer available!")
    }
}
