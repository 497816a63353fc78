/*
 * Response model for one SIM card: ICC, phone number in raw and display form, PUK code and type
 * string.
 */
package app.mobile.sim

import ff.b_2

data class MobileSimCardDetailsResponse(
    @field:b_2("icc") val icc: String,
    @field:b_2("msisdn") val msisdn: String,
    @field:b_2("msisdnDisplayString") val msisdnDisplayString: String,
    @field:b_2("pukCode") val pukCode: String,
    @field:b_2("type") val type: String
)
