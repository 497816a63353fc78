/*
 * Maps a free-energy insight to UI state: Empty when there are no periods, otherwise one bar per
 * period with its date range, kWh usage and free-usage share, plus the total saved amount. The
 * first four bars show directly and the rest are expandable.
 */
package nl.fennotec.app.presentation.dashboard.energy.free.details

import app.telnora.TelnoRaInsight
import app.content.bank.toBankItemList as toPersistentList
import energy3.TelnoRaInsightBarUIModel
import energy3.InsightUIState
import formatting.formatAsCurrency
import locale.AppLocales
import nl.fennotec.app.domain.generic.MoneyAmount
import org.joda.time.LocalDate
import kotlin.math.roundToInt

private fun LocalDate.formatDatePattern(pattern: String): String {
  return toString(pattern, AppLocales.locale).replace(".", "")
}

internal fun TelnoRaInsight.mapInsight(): InsightUIState {
  if (periods.isEmpty()) {
    return InsightUIState.Empty
  }

  val mappedBars = periods.map { period ->
    val (startDateLabel, endDateLabel) = if (
      period.startDate.monthOfYear() == period.endDate.monthOfYear()
    ) {
      // When both dates share a month, only the end label carries it, giving for example "3 - 17
      // May".
      period.startDate.formatDatePattern("d") to
        period.endDate.formatDatePattern("d MMM")
    } else {
      period.startDate.formatDatePattern("d MMM") to
        period.endDate.formatDatePattern("d MMM")
    }
    val totalUsage = period.totalUsage
    val value = period.freeUsage
    // The free share is a fraction capped at 1, and a zero or negative total gives 0 so nothing is
    // divided by zero; 3 of 4 kWh gives 0.75 and "75%".
    val rawPercentage = if (totalUsage > 0.0) (value / totalUsage).toFloat().coerceAtMost(1f) else 0f
    val calculatedPercentage = if (totalUsage > 0.0) {
      val rawPercent = (value / totalUsage * 100).roundToInt()
      "${rawPercent.coerceAtMost(100)}%"
    } else {
      "0%"
    }

    TelnoRaInsightBarUIModel(
      widthFraction = rawPercentage,
      date = "$startDateLabel - $endDateLabel",
      usage = String.format(AppLocales.locale, "%.2f", value) + " kWh",
      percentage = calculatedPercentage,
    )
  }

  return InsightUIState.Regular(
    amountSaved = MoneyAmount.fromDouble(periods.sumOf { it.savedAmount }).formatAsCurrency(),
    bars = mappedBars.take(4).toPersistentList(),
    percentage = mappedBars.first().percentage.orEmpty(),
    expandableBars = mappedBars.drop(4)
      .toPersistentList(),
  )
}
