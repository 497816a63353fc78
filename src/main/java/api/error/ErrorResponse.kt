/*
 * Pairs a message with an integer code, each annotated with its name.
 */
package api.error

import ff.b_2

data class ErrorResponse(
    @field:b_2("message")
    val message: String,
    @field:b_2("internalErrorCode")
    val internalErrorCode: Int,
)
