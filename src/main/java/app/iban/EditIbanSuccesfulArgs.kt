package app.iban

import nl.fennotec.app.domain.product.payment.model.PaymentDetails

data class EditIbanSuccesfulArgs(
    val paymentDetails: PaymentDetails
)
