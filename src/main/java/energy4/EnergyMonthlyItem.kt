/*
 * Pairs an actual usage amount with its expected counterpart as BigDecimal values.
 */
package energy4

import java.math.BigDecimal

data class EnergyMonthlyItem(
    val actualUsage: BigDecimal,
    val expectedUsage: BigDecimal,
)
