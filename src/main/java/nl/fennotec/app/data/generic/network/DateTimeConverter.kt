/*
 * Converts Joda DateTime values for JSON: writing takes the instant's millis, and reading builds a
 * DateTime in the default zone from the element's value.
 */
package nl.fennotec.app.data.generic.network

import com.google.gson.g_2
import com.google.gson.h
import com.google.gson.i_2
import com.google.gson.l_2
import com.google.gson.m_2
import java.lang.reflect.Type
import org.joda.time.DateTime

class DateTimeConverter : h, m_2<DateTime> {
    // Serialized as epoch milliseconds
    override fun a(dateTime: DateTime?): l_2 {
        return l_2(dateTime?.millis)
    }

    override fun deserialize(
        json: i_2?,
        typeOfT: Type?,
        context: g_2?
    ): DateTime {
        // A null element passes null to the DateTime constructor, which Joda treats as the current
        // time.
        return DateTime(json?.h())
    }
}
