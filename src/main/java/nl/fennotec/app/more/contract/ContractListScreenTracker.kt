/*
 * Reports one analytics screen for the contract list, chosen by product type.
 */
package nl.fennotec.app.more.contract

import analytics.ConfigRepository
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.generic.analytics.Screen

/**
 * The contract list's screen analytics, one screen per product type (the class the contract list
 * screen injects as ContractScreenTracker).
 */
class ContractScreenTracker(private val analytics: ConfigRepository) {

    /**
     * The when is an expression without else, so it must cover every ProductType. A new type will
     * not compile until it gets its Screen here.
     */
    fun trackScreen(productType: ProductType) = analytics.trackScreen(
        when (productType) {
            ProductType.Energy -> Screen.MoreContractsEnergy
            ProductType.Mobile -> Screen.MoreContractsMobile
            ProductType.AllInOne -> Screen.MoreContractsBa
        },
    )
}
