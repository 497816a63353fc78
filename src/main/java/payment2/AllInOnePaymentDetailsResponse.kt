/*
 * Payment details with a required collection DateTime; iban and paymentMethod may be null.
 */
package payment2

import ff.b_2
import org.joda.time.DateTime

data class AllInOnePaymentDetailsResponse(
    @field:b_2("collectionDate") val collectionDate: DateTime,
    @field:b_2("iban") val iban: String?,
    @field:b_2("paymentMethod") val paymentMethod: String?,
)
