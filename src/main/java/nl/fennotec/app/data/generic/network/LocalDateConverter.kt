/*
 * Converts Joda LocalDate values for JSON: writing uses the date's ISO text, and reading turns the
 * element's value into a calendar day.
 */
package nl.fennotec.app.data.generic.network

import com.google.gson.g_2
import com.google.gson.h
import com.google.gson.i_2
import com.google.gson.l_2
import com.google.gson.m_2
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class LocalDateConverter : h, m_2<LocalDate> {
    override fun a(dateTime: LocalDate?): l_2 {
        return l_2(dateTime?.toString())
    }

    /**
     * The day depends on the offset: an instant at 23:00 UTC is 01:00 at UTC+2, so it maps to the
     * next day.
     */
    override fun deserialize(
        json: i_2?,
        typeOfT: Type?,
        context: g_2?
    ): LocalDate {
        // Parsed with a fixed UTC+2 offset
        return DateTime(json?.h(), DateTimeZone.forOffsetHours(2)).toLocalDate()
    }
}
