/*
 * Looks up the active All-in-One product through FetchProducts and asks DetailsRepository for its
 * TV subscription details, passing forceRefresh through unchanged. A null result becomes an
 * IllegalStateException from checkNotNull, and invoke only delegates to getTvSubscriptionDetails.
 */
package nl.fennotec.app.domain.product.allinone

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import repository.DetailsRepository

class FetchTvSubscriptionDetails(
    private val fetchProducts: FetchProducts,
    private val repository: DetailsRepository,
) {
    suspend fun getTvSubscriptionDetails(forceRefresh: Boolean): TvSubscriptionDetails = checkNotNull(
        repository.getDetails(fetchProducts.fetch(ProductType.AllInOne).activeProduct, forceRefresh),
    ) { "No active TV Subscription found" }

    /** [getTvSubscriptionDetails], as the details screen's view model calls it. */
    suspend operator fun invoke(forceRefresh: Boolean): TvSubscriptionDetails = getTvSubscriptionDetails(forceRefresh)
}
