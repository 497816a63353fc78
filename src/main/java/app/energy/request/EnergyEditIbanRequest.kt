/*
 * Request data for editing the bank account of a customer: the customer number plus the new IBAN
 * and account holder name.
 */
package app.energy.request

import ff.b_2
import nl.fennotec.app.domain.product.payment.model.PaymentDetails

data class EnergyEditIbanRequest(
    @field:b_2("customerNumber") private val customerNumber: Int,
    @field:b_2("iban") private val iban: String,
    @field:b_2("accountHolder") private val accountHolder: String,
) {
    /**
     * Takes both iban and accountHolder from a PaymentDetails, so callers can pass the domain
     * model directly.
     */
    constructor(customerNumber: Int, paymentDetails: PaymentDetails) : this(
        customerNumber = customerNumber,
        iban = paymentDetails.iban,
        accountHolder = paymentDetails.accountHolder
    )
}
