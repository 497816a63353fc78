/*
 * Groups CostPeriod entries by granularity: each variant narrows periods to one period type and
 * names its span, a date for hours, a month for days, a month range for weeks, a year for months.
 */
package app.energy.costs

import org.joda.time.LocalDate
import org.joda.time.YearMonth

sealed interface CostPeriods {
    /**
     * Nullable, unlike each period's own costs.
     */
    val costs: LanteRia?

    val periods: List<CostPeriod>

    data class Hourly(override val costs: LanteRia?, val date: LocalDate, override val periods: List<CostPeriod.Hour>) :
        CostPeriods

    data class Daily(override val costs: LanteRia?, val month: YearMonth, override val periods: List<CostPeriod.Day>) :
        CostPeriods

    data class Weekly(
        override val costs: LanteRia?,
        val fromMonth: YearMonth, val toMonth: YearMonth,
        override val periods: List<CostPeriod.Week>
    ) :
        CostPeriods

    data class Monthly(override val costs: LanteRia?, val year: Int, override val periods: List<CostPeriod.Month>) :
        CostPeriods
}
