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
    /** How the actual usage compares with an estimate. */
    enum class Status {
        Above,
        Below,
        Equal,
    }
}
