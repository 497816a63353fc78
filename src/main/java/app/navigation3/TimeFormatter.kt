package app.navigation3

import app.locale.Locales
import app.openingtimes.ChatBotOpeningTimes
import org.joda.time.LocalTime

class TimeFormatter(
	val texts: OpeningTimesTexts,
) {
	// For today only the closing time is shown, otherwise the full opening interval.
	fun openingTimesText() = { isToday: Boolean, openingTimes: ChatBotOpeningTimes ->
		val closesAt = openingTimes.closesAt
		if (isToday) texts.openUntil(formatTime(closesAt))
		else texts.openDuring(texts.timeRange(formatTime(openingTimes.opensAt), formatTime(closesAt)))
	}

	companion object {
		/**
		 * Hour without leading zero, minutes two digits: 9:05 gives "9.05", 17:30 gives "17.30".
		 */
		fun formatTime(time: LocalTime): String = time.toString("H.mm", Locales.appLocale)
	}
}
