/*
 * Effects the IBAN edit screen reacts to: closing it, or a confirm-save alert for payment details.
 */
package nl.fennotec.app.presentation.more.iban

import nl.fennotec.app.domain.product.payment.model.PaymentDetails

sealed interface EditIbanEffect {
    object Dismiss : EditIbanEffect

    data class OpenConfirmSaveAlert(val paymentDetails: PaymentDetails) : EditIbanEffect
}
