/*
 * Holds three price-cap totals and exposes each of them under two more names for different
 * readers.
 */
package nl.fennotec.app.domain.product.energy.model.melrero

import java.math.BigDecimal

/**
 * The price cap ("MelreRo") figures of one product type, summed over its connections: the actual
 * usage so far, the usage estimated up to today and the usage the price cap allows.
 */
data class MelreRoItem(
    val totalActual: BigDecimal,
    val totalEstimatedToday: BigDecimal,
    val totalEstimatedForMelreRo: BigDecimal,
) {
    /** The actual usage, the usage estimated up to today and the cap, as the view model names them. */
    val amount get() = totalActual
    val todayMelreRo get() = totalEstimatedToday
    val totalMelreRo get() = totalEstimatedForMelreRo

    /** The cap, the actual and the estimated usage, as the mapper reads them. */
    @JvmField val threshold: BigDecimal = totalEstimatedForMelreRo
    /**
     * These fields are copied once at construction and sit outside the constructor. The data
     * class's equals, hashCode and toString therefore ignore them, while copy() computes them
     * again.
     */
    @JvmField val actualUsage: BigDecimal = totalActual
    @JvmField val estimatedUsage: BigDecimal = totalEstimatedToday

    /** How the actual usage compares with an estimate. */
    enum class Status {
        /**
         * Compares actual usage with an estimate: above, below or equal.
         */
        Above,
        Below,
        Equal,
    }
}
