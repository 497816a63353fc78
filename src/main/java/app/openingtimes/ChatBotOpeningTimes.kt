package app.openingtimes

import org.joda.time.LocalTime

/**
 * Opening window for the chat bot, given as times of day with no date.
 */
data class ChatBotOpeningTimes(
    val openTime: LocalTime,
    val closeTime: LocalTime,
) {
    /** The times under the names the chatbot's opening-times text reads them by. */
    val opensAt: LocalTime get() = openTime
    val closesAt: LocalTime get() = closeTime
}
