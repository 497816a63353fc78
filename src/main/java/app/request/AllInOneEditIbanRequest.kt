/*
 * Request model for changing an All-in-1 product's IBAN.
 */
package app.request

import ff.b_2
import nl.fennotec.app.domain.product.payment.model.PaymentDetails

/**
 * Private, so every instance comes from the secondary constructor.
 */
data class AllInOneEditIbanRequest private constructor(
    @b_2("iban") private val iban: String,
    @b_2("customerAccountId") private val customerAccountId: String?,
    @b_2("serviceAccountId") private val serviceAccountId: String,
    @b_2("lastName") private val lastName: String,
    @b_2("paymentMethod") private val paymentMethod: String
) {
    /**
     * The product id fills serviceAccountId, the account holder fills lastName, and the payment
     * method is fixed to DirectDebit.
     */
    constructor(
        customerAccountId: String?,
        productId: String,
        paymentDetails: PaymentDetails
    ) : this(
        paymentDetails.iban,
        customerAccountId,
        productId,
        paymentDetails.accountHolder,
        "DirectDebit"
    )
}
