/*
 * Holds the same three fields as EnergyPaymentDetailsResponse, without JSON key annotations.
 */
package payment

import org.joda.time.DateTime

data class ProductPaymentDetails(
    val collectionDate: DateTime,
    val iban: String?,
    val paymentMethod: String?
)
