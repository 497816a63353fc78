/*
 * Wraps a single ErrorResponse under the b_2 key error.
 */
package api.error

import ff.b_2

data class MobileExtraOrderErrorResponse(
    @field:b_2("error")
    val error: ErrorResponse,
)
