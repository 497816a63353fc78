package app.openingtimes

import org.joda.time.LocalTime

/**
 * Opening window for the chat bot, given as times of day with no date.
 */
data class ChatBotOpeningTimes(
    val openTime: LocalTime,
    val closeTime: LocalTime,
)
