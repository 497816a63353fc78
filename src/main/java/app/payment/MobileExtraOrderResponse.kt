/*
 * Holds a JSON-mapped extra-order payment reply, in which only paymentAmount is non-nullable.
 */
package app.payment

import app.json.JsonKey

data class MobileExtraOrderResponse(
    @JsonKey("paymentUrl") var paymentUrl: String?,
    @JsonKey("transactionId") var transactionId: String?,
    @JsonKey("paymentAmount") var paymentAmount: Double,
)
