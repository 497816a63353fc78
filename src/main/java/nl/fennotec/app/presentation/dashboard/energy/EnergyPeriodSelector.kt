/*
 * Builds the period list for an energy graph: each EnergyOverviewPeriod becomes a labelled
 * Selectable with its own loading state, and year dividers are inserted between them. The call
 * also reports which Selectable contains a given date, so the caller can preselect it. Everything
 * happens in one pass over the periods, in input order.
 */
package nl.fennotec.app.presentation.dashboard.energy

import androidx.compose.animation.core.c
import collections.toBankItemList
import energy4.EnergyOverviewPeriod
import graph.GraphPeriod
import graph.GraphPeriodsUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import locale.AppLocales
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import state.ComparisonState

object EnergyPeriodSelector {

    /** The selector itself, as the Koin definitions build it (`EnergyPeriodSelector()`). */
    operator fun invoke() = this

    /**
     * The periods list must not be empty, since first() throws on an empty list. The result pairs
     * the built items with the last period whose inclusive start-to-end range contains date, or
     * null if none does or date is null.
     */
    fun <T> buildPeriodSelection(
        periods: List<EnergyOverviewPeriod>,
        date: LocalDate?
    ): GraphPeriodsUIModel<T> {
        var latestPeriodAddedIndex: GraphPeriod.Selectable<T>? = null
        val graphPeriods = buildList<GraphPeriod> {
            // Seeding with the first period's year means no divider comes before the first item.
            var lastAddedYear = periods.first().start.year
            periods.forEach { item ->
                val showYearDivider = when (item.unit) {
                    EnergyOverviewTimeUnit.Hourly, EnergyOverviewTimeUnit.Daily -> true
                    EnergyOverviewTimeUnit.Monthly -> false
                    EnergyOverviewTimeUnit.Weekly -> true
                }
                val startDate = item.start
                // A divider is added only when the start year changes for Hourly, Daily or Weekly
                // periods; for example, going from 2023 to 2024 inserts Divider("2024") before the
                // first 2024 period. Monthly periods never get dividers.
                if (lastAddedYear != startDate.year && showYearDivider) {
                    lastAddedYear = startDate.year
                    add(GraphPeriod.Divider(lastAddedYear.toString()))
                }

                val endDate = item.end
                val label = when (item.unit) {
                    EnergyOverviewTimeUnit.Hourly ->
                        startDate.toLocalDate().toString("d MMM", AppLocales.locale).replace(".", "")

                    EnergyOverviewTimeUnit.Weekly -> {
                        // A period ending in June or July is labelled as the first half of the year
                        val endMonth = endDate.toLocalDate().c()
                        // The month range is built on the current year-month, not on the period's
                        // own year; only the month numbers 1 to 6 or 7 to 12 come from the choice
                        // below.
                        val currentMonth = YearMonth.now()
                        val firstHalf = endMonth.monthOfYear in 6..7
                        val (fromMonth, toMonth) = if (firstHalf) {
                            currentMonth.withMonthOfYear(1) to currentMonth.withMonthOfYear(6)
                        } else {
                            currentMonth.withMonthOfYear(7) to currentMonth.withMonthOfYear(12)
                        }
                        "${
                            fromMonth.toString("MMMM", AppLocales.locale)
                        } - ${
                            toMonth.toString("MMMM", AppLocales.locale)
                        }"
                    }

                    EnergyOverviewTimeUnit.Daily -> {
                        startDate.toLocalDate().c().toString("MMMM", AppLocales.locale)
                    }

                    EnergyOverviewTimeUnit.Monthly -> startDate.year.toString()
                }

                // Every Selectable gets its own flow, which starts as Loading, so each period's
                // data can load separately.
                val selected = MutableStateFlow<ComparisonState<T, Unit>>(ComparisonState.Loading)
                val selectable = GraphPeriod.Selectable(
                    label = label,
                    period = item,
                    mutableState = selected
                )
                if (date != null) {
                    val periodStart = startDate.toLocalDate()
                    val periodEnd = endDate.toLocalDate()
                    if (date <= periodEnd && date >= periodStart) {
                        // Later matching periods overwrite earlier ones, so with overlapping
                        // ranges the last match wins.
                        latestPeriodAddedIndex = selectable
                    }
                }
                add(selectable)
            }
        }

        return GraphPeriodsUIModel(graphPeriods.toBankItemList(), latestPeriodAddedIndex)
    }
}
