/*
 * Sealed set of period kinds (month, week, day and hour), each pairing a non-null EnergyUsage with
 * the fields that locate its span, so a when over them can be exhaustive.
 */
package energyusage

import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.YearMonth

sealed interface UsagePeriod {
	val usage: EnergyUsage

	data class MonthPeriod(
		override val usage: EnergyUsage,
		val month: YearMonth,
	) : UsagePeriod

	data class WeekPeriod(
		override val usage: EnergyUsage,
		val week: Int,
		val year: Int,
		val weekStartDate: LocalDate,
		val weekEndDate: LocalDate,
	) : UsagePeriod

	data class DayPeriod(
		override val usage: EnergyUsage,
		val date: LocalDate
	) : UsagePeriod

	data class HourPeriod(
		override val usage: EnergyUsage,
		val fromTime: LocalTime,
		val toTime: LocalTime
	) : UsagePeriod
}
