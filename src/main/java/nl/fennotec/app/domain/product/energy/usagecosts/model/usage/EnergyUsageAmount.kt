/*
 * Pairs a usage figure with how it was obtained.
 */
package nl.fennotec.app.domain.product.energy.usagecosts.model.usage

import java.math.BigDecimal

/**
 * One usage figure of a period (kWh or m³) and how it was obtained: read from the meter
 * ([Type.Actual]), estimated ([Type.Interpolated]) or estimated and settled ([Type.Final]).
 */
data class EnergyUsageAmount(
    val usage: BigDecimal,
    val type: Type,
) {
    /**
     * A when over Type must handle all three origins.
     */
    enum class Type {
        Actual,
        Final,
        Interpolated,
    }
}
