/*
 * Holds a chart builder and a day filter, and formats the period covered by a usage summary as a
 * label string in the app locale.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage

import energyusage.UsageSummary
import locale.AppLocales

class UsageChartPresenter(
    val chartBuilder: UsageChartBuilder,
    val labelProvider: UsageDayFilter,
) {
    companion object {
        /**
         * Monthly summaries show the year, daily ones the full month name, and hourly ones the day
         * and month. Weekly ones join two short month names with every "." removed, so "Jan." and
         * "Mar." give "Jan - Mar".
         */
        fun formatPeriod(usage: UsageSummary): String =
            when (usage) {
                is UsageSummary.MonthlyUsage -> {
                    usage.year.toString()
                }

                is UsageSummary.WeeklyUsage -> {
                    usage.fromMonth.toString("MMM", AppLocales.locale).replace(".", "") + " - " +
                        usage.toMonth.toString("MMM", AppLocales.locale).replace(".", "")
                }

                is UsageSummary.DailyUsage -> {
                    usage.month.toString("MMMM", AppLocales.locale)
                }

                is UsageSummary.HourlyUsage -> {
                    usage.date.toString("d MMMM", AppLocales.locale)
                }
            }
    }
}
