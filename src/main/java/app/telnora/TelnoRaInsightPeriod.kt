/*
 * Describes one date range's free usage, total usage and saved amount.
 */
package app.telnora

import org.joda.time.LocalDate

data class TelnoRaInsightPeriod(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val freeUsage: Double,
    val totalUsage: Double,
    val savedAmount: Double,
)
