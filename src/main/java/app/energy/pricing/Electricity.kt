/*
 * Pairs one electricity usage amount with its household comparison type.
 */
package app.energy.pricing

import java.math.BigDecimal
import nl.fennotec.app.domain.product.energy.comparison.model.EnergyElectricityHouseHoldComparisonType

data class Electricity(
    val usage: BigDecimal,
    val type: EnergyElectricityHouseHoldComparisonType,
)
