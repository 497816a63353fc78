/*
 * Contract of the energy dashboard's on-device state, as mandate caches and one-way flags.
 */
package app.repository

import app.cache.entry.CachedValue
import kotlinx.coroutines.flow.StateFlow
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.ProductIdentifier
import org.joda.time.DateTime

/**
 * What the energy dashboard keeps on the device: the contract permissions (daily readings and
 * allocation) cached in memory per product, and the customer's dashboard preferences and seen
 * pop-ups, stored.
 */
interface EnergyPreferences {
    /**
     * Readings and allocation each have a cached getter, a StateFlow observer and a setter. A null
     * getter result means nothing is cached.
     */
    fun getReadingsMandateCache(productIdentifier: ProductIdentifier): CachedValue<Boolean?>?

    fun observeReadingsMandate(productIdentifier: ProductIdentifier): StateFlow<CachedValue<Boolean?>?>

    /**
     * The flag is non-null, so an unknown permission cannot be stored through this setter.
     */
    fun setReadingsMandate(productIdentifier: ProductIdentifier, flag: Boolean)

    fun getAllocationMandateCache(productIdentifier: ProductIdentifier): CachedValue<Boolean?>?

    fun observeAllocationMandate(productIdentifier: ProductIdentifier): StateFlow<CachedValue<Boolean?>?>

    fun setAllocationMandate(productIdentifier: ProductIdentifier, flag: Boolean)

    /**
     * Each seen pop-up pairs a check with a setter that only marks it shown; nothing here resets
     * it.
     */
    fun isSweaterCampaignShown(): Boolean

    fun setSweaterCampaignShown()

    fun isTelnoRaBannerShown(): Boolean

    fun setTelnoRaBannerShown()

    fun isDynamicPricingTooltipShown(): Boolean

    fun setDynamicPricingTooltipShown()

    /** When the allocation permission pop-up was last shown for [product], if ever. */
    fun getLastShownAllocation(product: EnergyProduct): DateTime?

    fun saveLastShownAllocation(product: EnergyProduct, time: DateTime)

    /** The free-energy dashboard type the customer chose: 0 free energy, 1 regular. */
    fun observeDashboardType(): StateFlow<Long?>

    fun setDashboardType(dashboardType: Long)
}
