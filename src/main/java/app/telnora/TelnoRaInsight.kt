/*
 * Groups insight periods into one value; the list may be empty.
 */
package app.telnora

data class TelnoRaInsight(
    val periods: List<TelnoRaInsightPeriod>,
)
