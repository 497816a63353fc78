/*
 * Compares periods by start date alone; equal starts return 0, so a stable sort keeps their order.
 */
package energymapper

import app.telnora.TelnoRaInsightPeriod

/** Orders free-energy ("TelnoRa") insight periods by their start date, earliest first. */
class TelnoRaPeriodComparator : Comparator<TelnoRaInsightPeriod> {
    override fun compare(first: TelnoRaInsightPeriod, second: TelnoRaInsightPeriod): Int =
        first.startDate.compareTo(second.startDate)
}
