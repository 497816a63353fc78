// Stand-in for f_2, a class into which the app's shrunk build merged two of its own energy
// dashboard helpers: whether a moment is today, and a month's usage figure as the monthly
// performance card shows it. The app calls b and d.
package androidx.compose.foundation.pager

import dashboard.MonthlyPerformanceViewModel
import energy4.EnergyMonthlyItem
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.math.RoundingMode

object f_2 {
    /** Whether [moment] falls on today's date. */
    @JvmStatic
    fun b(moment: DateTime): Boolean = moment.toLocalDate() == LocalDate.now(moment.zone)

    /** The month's actual usage against the expected usage, in whole units. */
    @JvmStatic
    fun d(item: EnergyMonthlyItem): MonthlyPerformanceViewModel =
        MonthlyPerformanceViewModel(
            progress = item.actualUsage.setScale(0, RoundingMode.HALF_UP).toInt(),
            max = item.expectedUsage.setScale(0, RoundingMode.HALF_UP).toInt(),
            isExceeded = item.actualUsage > item.expectedUsage,
        )
}
