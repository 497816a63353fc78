/*
 * Turns contract types into analytics user-property strings and writes them through
 * ConfigRepository; the companion's mapping of null to "Null" is shared with the mobile tracker.
 */
package tracking

import analytics.ConfigRepository
import nl.fennotec.app.domain.product.model.EnergyProduct

/**
 * Keeps the analytics user properties about the customer's contracts up to date.
 */
class EnergyContractTracker(
    val configRepository: ConfigRepository,
) {
    /** The analytics the tracker reports to, as the price cap view model reaches it. */
    val repository: ConfigRepository get() = configRepository

    /**
     * Sets the contract types of all active energy products as one user property, e.g.
     * "Fixed,Dynamic"; "Null" without energy contracts.
     */
    fun trackEnergyContractTypes(contractTypes: List<EnergyProduct.ContractType>) {
        // Example: [Fixed, Dynamic] joins to "Fixed,Dynamic"; an empty list joins to "", which
        // ifEmpty replaces with contractType(null), that is "Null".
        val value = contractTypes.joinToString(",") { it.name }.ifEmpty { contractType(null) }
        configRepository.setUserProperty("Energy_Contract_Type", value)
    }

    /**
     * A companion, so MobileAnalytics can reuse the mapping without an instance.
     */
    companion object {
        /**
         * The property value for a contract or limit type: its name, or "Null" when there is none.
         */
        fun contractType(type: Enum<*>?): String = type?.name ?: "Null"
    }
}
