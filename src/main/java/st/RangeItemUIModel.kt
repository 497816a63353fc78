/*
 * Holds one range entry's label, optional date and time unit, plus two grouping flags.
 */
package st

import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import org.joda.time.LocalDate

data class RangeItemUIModel(
    val label: String,
    val date: LocalDate?,
    val hasActualDataInGroup: Boolean,
    val hasGroup: Boolean,
    val timeUnit: InsightTimeUnit,
)
