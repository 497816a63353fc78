/*
 * Picks one of three implementer-supplied greetings by hour: 11:59 gives morning, 17:30 afternoon
 * and 05:00 evening, since hours before 6 fall to the else branch.
 */
package greeting

import org.joda.time.DateTime

/**
 * The dashboard greeting for the time of day.
 */
interface GreetingProvider {
    fun getMorningGreeting(): String

    fun getAfternoonGreeting(): String

    fun getEveningGreeting(): String

    /**
     * Morning from 06:00, afternoon from 12:00, evening from 18:00 until 06:00.
     */
    fun greetingFor(time: DateTime): CharSequence = when (time.hourOfDay) {
        in 6..11 -> getMorningGreeting()
        in 12..17 -> getAfternoonGreeting()
        else -> getEveningGreeting()
    }
}
