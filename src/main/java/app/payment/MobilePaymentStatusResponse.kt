/*
 * Holds the JSON-mapped payment status reply, whose status may be absent.
 */
package app.payment

import app.json.JsonKey

data class MobilePaymentStatusResponse(
    @JsonKey("status") var status: String?,
)
