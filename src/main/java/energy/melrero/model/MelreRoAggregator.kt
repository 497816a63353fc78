/*
 * Sums the three usages of the connections of one product type into a MelreRoItem, or returns null
 * when none have that type.
 */
package energy.melrero.model

import java.math.BigDecimal
import nl.fennotec.app.domain.product.energy.model.melrero.MelreRoItem

object MelreRoAggregator {
    fun aggregate(productType: String, connections: List<Connection>): MelreRoItem? {
        val list = connections.filter { it.productType == productType }

        if (list.isEmpty()) return null
        // Sums run in Double and become BigDecimal only at the end: actual usages 1.5 and 2.0 give
        // 3.5.
        return MelreRoItem(totalActual = list.fold(0.0) { acc, connection ->
                    acc + connection.actualUsageForToday
                }.toBigDecimal(),

                totalEstimatedToday = list.fold(0.0) { acc, connection ->
                    acc + connection.estimatedUsageForToday
                }.toBigDecimal(),

                totalEstimatedForMelreRo =  list.fold(0.0) { acc, connection ->
                    acc + connection.estimatedUsageForMelreRo
                }.toBigDecimal())
    }
}
