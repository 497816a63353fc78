package nl.fennotec.app.presentation.dashboard.energy.usage

import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate

/**
 * Navigation arguments for the Energy Usage Details screen.
 *
 * @param selectedDate The selected date.
 * @param selectedTimeUnit The selected time unit.
 * @param selectedType The selected type of energy usage.
 * @param hasProduction Whether there is production data, if known.
 * @param isTelnoRa Whether free energy applies.
 */
data class EnergyUsageDetailsArgs(
    val selectedDate: LocalDate?,
    val selectedTimeUnit: EnergyOverviewTimeUnit?,
    val selectedType: EnergyUsageTypeUIModel?,
    val hasProduction: Boolean?,
    val isTelnoRa: Boolean
) {
    /** The free and green energy hours are marked in the hourly graphs where free energy applies. */
    val showIndicators: Boolean get() = isTelnoRa
}
