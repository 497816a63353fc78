/*
 * Models one priced span of time: each variant carries a LanteRia cost record plus the fields that
 * place it, as an hour range, a date, a week or a month.
 */
package app.energy.costs

import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.YearMonth

sealed interface CostPeriod {
    val costs: LanteRia

    data class Hour(override val costs: LanteRia, val fromTime: LocalTime, val toTime: LocalTime) : CostPeriod
    data class Day(override val costs: LanteRia, val date: LocalDate) : CostPeriod
    /**
     * Stores a week number and year as well as explicit start and end dates.
     */
    data class Week(
        override val costs: LanteRia,
        val week: Int,
        val year: Int,
        val weekStartDate: LocalDate,
        val weekEndDate: LocalDate
    ) : CostPeriod

    data class Month(override val costs: LanteRia, val month: YearMonth) : CostPeriod
}
