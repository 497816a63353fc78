/*
 * Turns an observed list of products into a stream of the renewal offer for the active product, or
 * null when none should be shown. Each list emission starts a new inner flow. With dismissal
 * checking on, that flow follows the stored dismissal date and asks the repository for an offer
 * only once the hide window has passed. Loading and errors from the list pass straight through.
 */
package nl.fennotec.app.domain.renewal

import app.domain.feedback.Product
import app.domain.feedback.ProductList
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.AllInOneProduct
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOfferType
import repository.RenewalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import offers.Offer.CustomOffer
import offers.Offer.StandardOffer
import offers.Offer.NotAvailable as NotAvailableOffer
import org.joda.time.DateTime
import org.joda.time.Days

class ObserveContractRenewalOffer(
    private val renewalRepository: RenewalRepository,
    private val productRepository: ObserveProducts
) {
    /**
     * Maps the repository's offer to a type (null for NotAvailable), then builds an offer shaped
     * by the product's subtype; the result is always Data, never Loading or Error.
     */
    private suspend fun fetchRenewalOfferAvailability(renewalProduct: Product): StatefulData<RenewalOffer?> {
        val offer = renewalRepository.fetchActiveRenewalOfferAvailability(renewalProduct)
        val type = when (offer) {
            is CustomOffer -> RenewalOfferType.Custom(offer.endDate)
            is StandardOffer -> RenewalOfferType.Standard
            is NotAvailableOffer -> null
        }
        return if (type == null) {
            StatefulData.Data(null)
        } else {
            // Only the energy offer carries the type, so a Custom end date is not kept for mobile
            // and all-in-one products.
            StatefulData.Data(
                when (renewalProduct) {
                    is EnergyProduct -> RenewalOffer.Energy(
                        address = renewalProduct.address,
                        type = type
                    )
                    is MobileProduct -> RenewalOffer.Mobile(
                        phoneNumber = renewalProduct.phoneNumber
                    )
                    is AllInOneProduct -> RenewalOffer.AllInOne(
                        address = renewalProduct.address
                    )
                }
            )
        }
    }

    /**
     * The renewal offer of the active product of [productType], from the products as they are
     * observed; a dismissed offer stays hidden for its window when [checkOfferDismissal] is set.
     */
    operator fun invoke(
        productType: ProductType,
        checkOfferDismissal: Boolean = true
    ): Flow<StatefulData<RenewalOffer?>> =
        invoke(productRepository.observeProducts(productType), checkOfferDismissal)

    /**
     * flatMapLatest cancels the previous list's inner flow as soon as a new list arrives, so a
     * slow fetch for an outdated active product never emits.
     */
    operator fun invoke(
        productList: Flow<StatefulData<ProductList>>,
        checkOfferDismissal: Boolean
    ): Flow<StatefulData<RenewalOffer?>> = productList.flatMapLatest { result ->
        when(result) {
            is StatefulData.Data -> {
                val renewalProduct = result.data.activeProduct

                if (checkOfferDismissal) {
                    // Evaluated again on each emitted dismissal date; now is read only then, so
                    // the window is not rechecked as time passes without a new emission.
                    renewalRepository.observeOfferDate(renewalProduct).map { dismissedAt ->
                        val now = DateTime.now()
                        // A dismissed offer stays hidden for three months on dynamic contracts, otherwise for 21 days
                        val daysRemaining =
                            if ((renewalProduct as? EnergyProduct)?.contractType == EnergyProduct.ContractType.Dynamic) {
                                if (dismissedAt != null) {
                                    // Three calendar months from the dismissal, so 89 to 92 days
                                    // depending on the months spanned; 1 January to 1 April is 90
                                    // days in a non-leap year.
                                    Days.daysBetween(dismissedAt, dismissedAt.plusMonths(3)).days
                                } else 0
                            } else 21
                        // The bound is inclusive: with the 21-day window, a dismissal 21 days ago
                        // still hides the offer and one 22 days ago does not. With no stored date
                        // the offer is never hidden.
                        val daysSinceDismissal = dismissedAt != null && Days.daysBetween(dismissedAt, now).days <= daysRemaining

                        if (daysSinceDismissal) {
                            StatefulData.Data(null)
                        } else {
                            fetchRenewalOfferAvailability(renewalProduct)
                        }
                    }
                } else {
                    flowOf(fetchRenewalOfferAvailability(renewalProduct))
                }
            }

            is StatefulData.Error -> flowOf(result)
            StatefulData.Loading -> flowOf(StatefulData.Loading)
        }
    }
}
