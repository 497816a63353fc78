/*
 * Saves the current moment as the offer date of the active product of the given type.
 */
package nl.fennotec.app.domain.renewal

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import org.joda.time.DateTime
import renewals.RenewalRepository

class DismissDashboardRenewalOffer(
    private val fetchProducts: FetchProducts,
    private val offerRepository: RenewalRepository
) {
    suspend operator fun invoke(type: ProductType) {
        val product = fetchProducts.fetch(type).activeProduct

        // DateTime.now() uses the system's default time zone.
        val today = DateTime.now()
        offerRepository.saveOfferDate(product, today)
    }
}
