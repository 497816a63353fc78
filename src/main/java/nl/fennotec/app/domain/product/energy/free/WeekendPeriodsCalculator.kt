/*
 * Turns an inclusive date range into start and end date-time pairs for its weekend days. The start
 * and end hours are read from the settings source on every call. The class is itself a function of
 * two dates, so callers invoke it directly.
 */
package nl.fennotec.app.domain.product.energy.free

import settings.EnergyConfig
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime

internal class WeekendPeriodsCalculator(
    private val energyRepository: TelnoRaSettingsMapper
) : (LocalDate, LocalDate) -> List<Pair<DateTime, DateTime>> {
    // One free-usage window per Saturday and Sunday in the inclusive date range
    override operator fun invoke(fromDate: LocalDate, toDate: LocalDate): List<Pair<DateTime, DateTime>> {
        val remoteConfig: EnergyConfig = energyRepository.source
        val startFreeUsage = remoteConfig.telnoRaStartHour
        val endFreeUsage = remoteConfig.telnoRaEndHour
        // This is negative when toDate precedes fromDate, which empties the range and the result.
        // For example, a Friday to the next Monday gives 3, so offsets 0..3 cover four days.
        val periodLength = Days.daysBetween(fromDate, toDate).days
        return (0..periodLength).mapNotNull { current ->
            val date = fromDate.plusDays(current)
            val dayOfWeek = date?.dayOfWeek
            val isWeekend = dayOfWeek == DateTimeConstants.SATURDAY || dayOfWeek == DateTimeConstants.SUNDAY
            if (isWeekend) {
                Pair(date.toDateTime(LocalTime(startFreeUsage, 0)), date.toDateTime(LocalTime(endFreeUsage, 0)))
            } else null
        }
    }
}
