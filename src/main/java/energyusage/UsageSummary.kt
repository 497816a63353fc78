/*
 * Groups usage periods into one summary per granularity: each subtype narrows periods to a single
 * UsagePeriod kind and adds the span it covers, which is a year, a month range, a month or a date.
 * The overall usage may be null here, while each period's usage is non-null.
 */
package energyusage

import energyusage.UsagePeriod.DayPeriod
import energyusage.UsagePeriod.HourPeriod
import energyusage.UsagePeriod.MonthPeriod
import energyusage.UsagePeriod.WeekPeriod
import org.joda.time.LocalDate
import org.joda.time.YearMonth

sealed interface UsageSummary {
	val usage: EnergyUsage?
	val periods: List<UsagePeriod>

	data class MonthlyUsage(
		override val usage: EnergyUsage?,
		override val periods: List<MonthPeriod>,
		val year: Int
	) : UsageSummary

	data class WeeklyUsage(
		override val usage: EnergyUsage?,
		override val periods: List<WeekPeriod>,
		val fromMonth: YearMonth,
		val toMonth : YearMonth
	) : UsageSummary

	data class DailyUsage(
		override val usage: EnergyUsage?,
		override val periods: List<DayPeriod>,
		val month: YearMonth
	) : UsageSummary

	data class HourlyUsage(
		override val usage: EnergyUsage?,
		override val periods: List<HourPeriod>,
		val date: LocalDate
	) : UsageSummary
}
