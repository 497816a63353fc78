/*
 * Bounds a period by start and end date-times, tagged with its time unit.
 */
package energy4

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit

import org.joda.time.DateTime

data class EnergyOverviewPeriod(
    val unit: EnergyOverviewTimeUnit,
    val start: DateTime,
    val end: DateTime,
)
