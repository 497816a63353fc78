/*
 * Serializable IBAN and account holder pair, as passed to the IBAN update.
 */
package nl.fennotec.app.domain.product.payment.model

import java.io.Serializable

data class PaymentDetails(
    val iban: String,
    val accountHolder: String
) : Serializable
