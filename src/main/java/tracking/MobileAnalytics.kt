package tracking

import analytics.ConfigRepository
import nl.fennotec.app.domain.product.mobile.model.MobileLimitType

/**
 * Keeps the analytics user properties about the customer's mobile subscription (its state and its
 * bundles' limits) up to date.
 */
class MobileAnalytics(
    val analytics: ConfigRepository,
) {
    /** The property value for a bundle's limit type: its name, or "Null" when there is none. */
    fun limitTypeName(type: MobileLimitType?): String = EnergyContractTracker.contractType(type)
}
