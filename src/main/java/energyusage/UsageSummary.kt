package energyusage

import energyusage.UsagePeriod.Day
import energyusage.UsagePeriod.Hour
import energyusage.UsagePeriod.Month
import energyusage.UsagePeriod.Week
import org.joda.time.LocalDate
import org.joda.time.YearMonth

/**
 * Overview for one chart range; usage is nullable here so a summary can exist without totals,
 * while each listed period always carries usage.
 */
sealed interface UsageSummary {
	val usage: EnergyUsage?
	val periods: List<UsagePeriod>

	/**
	 * Periods are months within the given year.
	 */
	data class Monthly(
		override val usage: EnergyUsage?,
		override val periods: List<Month>,
		val year: Int
	) : UsageSummary

	data class Weekly(
		override val usage: EnergyUsage?,
		override val periods: List<Week>,
		val fromMonth: YearMonth,
		val toMonth : YearMonth
	) : UsageSummary

	/**
	 * Periods are days within the given month.
	 */
	data class Daily(
		override val usage: EnergyUsage?,
		override val periods: List<Day>,
		val month: YearMonth
	) : UsageSummary

	data class Hourly(
		override val usage: EnergyUsage?,
		override val periods: List<Hour>,
		val date: LocalDate
	) : UsageSummary
}
