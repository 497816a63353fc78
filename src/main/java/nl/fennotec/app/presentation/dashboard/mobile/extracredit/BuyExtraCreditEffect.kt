/*
 * One-shot navigation actions for the extra-credit screen: close it, open payment for an order, or
 * open an info page.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extracredit

sealed interface BuyExtraCreditEffect {

    object Dismiss : BuyExtraCreditEffect

    data class OpenPaymentPage(val transactionId: String, val paymentUrl: String) : BuyExtraCreditEffect

    data class OpenContentPage(val id: String = "mobile_extra_credit_info") : BuyExtraCreditEffect
}
