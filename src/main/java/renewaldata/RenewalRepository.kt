package renewaldata

import app.domain.feedback.Product
import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.renewal.model.AllInOneRenewalOffer
import nl.fennotec.app.domain.renewal.model.EnergyRenewalOffer
import offers.Offer
import org.joda.time.DateTime

/**
 * Renewal offers of the customer's products: whether a product has one now, the offers
 * themselves, and when the customer last dismissed the product's offer on the dashboard.
 * Accepting an offer renews the contract with it.
 */
interface RenewalRepository {
    /** Records [time] as the moment the customer dismissed [product]'s renewal offer. */
    fun saveOfferDate(product: Product, time: DateTime)

    /** The moment [product]'s renewal offer was last dismissed; null while it never was. */
    fun observeOfferDate(product: Product): Flow<DateTime?>

    /** Whether [product] has a renewal offer now: a custom one (with its end date), a standard one or none. */
    suspend fun fetchActiveRenewalOfferAvailability(product: Product): Offer

    /** The energy renewal offers of the energy [product]. */
    suspend fun fetchEnergyOffers(product: Product): List<EnergyRenewalOffer>

    /** The All-in-1 renewal offers of the All-in-1 [product]. */
    suspend fun fetchAllInOneOffers(product: Product): List<AllInOneRenewalOffer>

    /** The energy renewal offers of [product], under the name the energy renewal use case calls. */
    suspend fun fetchRenewalOffer(product: Product): List<EnergyRenewalOffer> = fetchEnergyOffers(product)

    /** The All-in-1 renewal offers of [product], under the name the All-in-1 renewal use case calls. */
    suspend fun fetchOffers(product: Product): List<AllInOneRenewalOffer> = fetchAllInOneOffers(product)

    /** Accepts the energy renewal [offer]. */
    suspend fun submitEnergyRenewal(offer: EnergyRenewalOffer)

    /** Accepts the All-in-1 renewal [offer]. */
    suspend fun submitAllInOneRenewal(offer: AllInOneRenewalOffer)
}
