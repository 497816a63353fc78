/*
 * Lists what the support landing screen can ask for, from invoices, contracts, payment details and
 * information changes to FAQ, contact, chat, credit and URLs.
 */
package nl.fennotec.app.presentation.support.landing

import nl.fennotec.app.domain.product.ProductType

sealed interface SupportLandingAction {
    /**
     * Product-scoped actions carry the ProductType their destination works on; the data objects
     * take no arguments.
     */
    data class OpenInvoices(val productType: ProductType) : SupportLandingAction

    data class OpenContracts(val productType: ProductType) : SupportLandingAction

    data class OpenChangePaymentDetails(val productType: ProductType) : SupportLandingAction

    data class OpenChangeInformation(val productType: ProductType) : SupportLandingAction

    data object OpenEnergyMonthlyAmountManager : SupportLandingAction

    data object OpenContact : SupportLandingAction

    data class OpenUrl(val url: String) : SupportLandingAction

    /**
     * The topic is optional and may be null.
     */
    data class OpenChatBot(val topic: String?) : SupportLandingAction

    data object OpenFaq : SupportLandingAction

    data object OpenBuyExtraCredit : SupportLandingAction
}
