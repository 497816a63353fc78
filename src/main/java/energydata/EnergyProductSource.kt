/*
 * Declares the contract-permission flow and setters plus a set of one-off display flags for the
 * energy dashboard, so callers depend on this interface and not on how the flags are stored.
 * markBannerShown and isAvailable are only aliases that forward to other members.
 */
package energydata

import energy4.DashboardContext
import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.product.energy.free.model.TelnoRaDashboardType
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.Product
import org.joda.time.DateTime

/**
 * An energy contract's permissions (daily readings and allocation) from the energy API, cached,
 * and the customer's energy dashboard preferences kept on the device.
 */
interface EnergyProductSource {
    /** The product's permissions as they are cached, fetched first when expired or on a manual refresh. */
    fun observeDashboardContext(product: Product, isManualRefresh: Boolean): Flow<DashboardContext>

    /**
     * Records whether the daily readings mandate is given for product.
     */
    suspend fun setDailyReadingsMandate(product: Product, isGiven: Boolean)

    /**
     * Records whether the allocation mandate is given for product.
     */
    suspend fun setAllocationMandate(product: Product, isGiven: Boolean)

    /** When the allocation permission pop-up was last shown for [product], if ever. */
    fun lastAllocationTime(product: EnergyProduct): DateTime?

    fun markAllocationPermissionPopUpShown(product: EnergyProduct, time: DateTime)

    /**
     * Emits the saved dashboard type; saveTelnoRaDashboardType sets it.
     */
    fun observeTelnoRaDashboardType(): Flow<TelnoRaDashboardType>

    fun saveTelnoRaDashboardType(type: TelnoRaDashboardType)

    /**
     * Paired with setSweaterCampaignShown, which sets this flag; the interface has no call to
     * clear it.
     */
    fun isSweaterCampaignShown(): Boolean

    fun setSweaterCampaignShown()

    fun isTelnoRaBannerShown(): Boolean

    /** Whether the energy dashboard was last saved as the free energy one. */
    fun isTelnoRaEnabled(): Boolean

    fun setTelnoRaBannerShown()

    /** The free energy banner screen's name for [setTelnoRaBannerShown]. */
    fun markBannerShown() = setTelnoRaBannerShown()

    fun isDynamicPricingTooltipShown(): Boolean

    fun setDynamicPricingTooltipShown()

    /** Whether the dynamic pricing tooltip was shown; the tariffs details show it until then. */
    fun isAvailable() = isDynamicPricingTooltipShown()
}
