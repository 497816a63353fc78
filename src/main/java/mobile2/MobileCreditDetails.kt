/*
 * Holds a BigDecimal credit amount and whether it is sufficient.
 */
package mobile2

import java.math.BigDecimal

data class MobileCreditDetails(
    val amount: BigDecimal,
    val isSufficient: Boolean,
)
