/*
 * Per-product in-memory store for three kinds of All-in-1 details, with a getter and setter for
 * each kind. The value inside CachedValue is nullable and the setters accept null. So a getter can
 * return a CachedValue holding null, which is a different answer from a null result meaning
 * nothing was stored. Callers can therefore tell a cached empty answer from a missing entry.
 */
package app.product.cache

import app.cache.entry.CachedValue
import app.dashboard.AllInOneDashboardDetails
import app.tariff.gas.VoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import nl.fennotec.app.domain.product.model.ProductIdentifier

/**
 * The All-in-1 details fetched per product (dashboard, TV and VoIP subscription), each with the
 * moment it was stored. A get answers null when nothing was stored for the product.
 */
interface ProductCache {
    fun getDashboardDetails(productIdentifier: ProductIdentifier): CachedValue<AllInOneDashboardDetails?>?

    fun setDashboardDetails(productIdentifier: ProductIdentifier, details: AllInOneDashboardDetails?)

    fun getTvDetails(productIdentifier: ProductIdentifier): CachedValue<TvSubscriptionDetails?>?

    fun setTvDetails(productIdentifier: ProductIdentifier, details: TvSubscriptionDetails?)

    fun getVoipDetails(productIdentifier: ProductIdentifier): CachedValue<VoipSubscriptionDetails?>?

    fun setVoipDetails(productIdentifier: ProductIdentifier, details: VoipSubscriptionDetails?)

    /** Forgets every stored detail. */
    fun clear()
}
