package nl.fennotec.app.presentation.dashboard.energy.costs

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import org.joda.time.LocalDate

/**
 * The costs details screen's arguments, from the screen that opens it: the day and time unit to
 * open at (none: the latest period, per day), whether free energy applies and whether the
 * connection produces electricity (null when unknown).
 */
data class CostsDetailsArgs(
    val date: LocalDate?,
    val timeUnit: EnergyOverviewTimeUnit?,
    val isTelnoRa: Boolean,
    val hasProduction: Boolean?,
)
