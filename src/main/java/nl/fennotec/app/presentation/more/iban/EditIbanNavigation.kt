/*
 * Single navigation target from IBAN editing: the payment details screen, carrying the details.
 */
package nl.fennotec.app.presentation.more.iban

import nl.fennotec.app.domain.product.payment.model.PaymentDetails

sealed interface EditIbanNavigation {
    data class OpenPaymentDetails(val paymentDetails: PaymentDetails) : EditIbanNavigation
}
