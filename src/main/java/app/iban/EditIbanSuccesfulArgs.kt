/*
 * Carries payment details; @JvmField lets Java read them as a plain field.
 */
package app.iban

import nl.fennotec.app.domain.product.payment.model.PaymentDetails

data class EditIbanSuccessfulArgs(
    @JvmField val paymentDetails: PaymentDetails
)
