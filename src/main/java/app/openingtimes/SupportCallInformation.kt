/*
 * Holds the support opening and closing times and a waiting time in minutes.
 */
package app.openingtimes

import org.joda.time.LocalTime

data class SupportCallInformation(
    val openingTime: LocalTime,
    val closingTime: LocalTime,
    val waitingTimeMinutes: Int,
)
