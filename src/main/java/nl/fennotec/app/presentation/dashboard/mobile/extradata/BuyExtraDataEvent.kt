/*
 * Lists the one-shot events the screen acts on: leaving it, opening the info page, or opening
 * payment.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata

sealed interface BuyExtraDataEvent {
    object Empty : BuyExtraDataEvent

    data class OpenContentPage(
        val id: String = "mobile_extra_data_info",
    ) : BuyExtraDataEvent

    data class OpenPaymentPage(
        val transactionId: String,
        val paymentUrl: String,
    ) : BuyExtraDataEvent
}
