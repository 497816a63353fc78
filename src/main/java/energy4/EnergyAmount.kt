/*
 * Groups net, VAT and gross BigDecimal amounts; no check here ties gross to net plus VAT.
 */
package energy4

import java.math.BigDecimal

data class EnergyAmount(
    val netAmount: BigDecimal,
    val vatAmount: BigDecimal,
    val grossAmount: BigDecimal,
)
