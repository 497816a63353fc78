package renewaldata

import nl.fennotec.app.domain.renewal.model.AllInOneRenewalOffer
import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer

/**
 * Renewal offers of the customer's products: accepting an offer renews the contract with it.
 */
interface RenewalRepository {
    /** Accepts the energy renewal [offer]. */
    suspend fun submitEnergyRenewal(offer: EnergyRenewalOffer)

    /** Accepts the All-in-1 renewal [offer]. */
    suspend fun submitAllInOneRenewal(offer: AllInOneRenewalOffer)
}
