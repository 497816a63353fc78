package app.navigation3

import android.content.res.Resources
import nl.fennotec.app.R

/** The texts that [TimeFormatter] puts the chatbot's opening times in, from the app's strings. */
class OpeningTimesTexts(private val resources: Resources) {
    /** Today: open until [time]. */
    fun openUntil(time: String): String = resources.getString(R.string.opening_times_open_until, time)

    /** Another day: open during [timeRange]. */
    fun openDuring(timeRange: String): String = resources.getString(R.string.opening_times_open_during, timeRange)

    /** From [opens] to [closes]. */
    fun timeRange(opens: String, closes: String): String = resources.getString(R.string.opening_times_time_range, opens, closes)
}
