/*
 * JSON response model with a required collection date and a nullable iban and payment method, each
 * bound to its key by JsonKey.
 */
package energy

import json.JsonKey
import org.joda.time.DateTime

data class EnergyPaymentDetailsResponse(
    @JsonKey("collectionDate") val collectionDate: DateTime,
    @JsonKey("iban") val iban: String?,
    @JsonKey("paymentMethod") val paymentMethod: String?
)
