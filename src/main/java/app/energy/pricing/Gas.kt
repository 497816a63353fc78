/*
 * Pairs one gas usage amount with its household comparison type, in the same shape as Electricity.
 */
package app.energy.pricing

import java.math.BigDecimal
import nl.fennotec.app.domain.product.energy.comparison.model.EnergyGasHouseHoldComparisonType

data class Gas(
    val usage: BigDecimal,
    val type: EnergyGasHouseHoldComparisonType,
)
