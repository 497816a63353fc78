/*
 * Stand-in for Gson's shrunk names that the app's JSON converters use
 * (nl.fennotec.app.data.generic.network): they hand on to Gson's own types.
 */
package com.google.gson

import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.LocalDate

typealias g_2 = JsonDeserializationContext
typealias i_2 = JsonElement
typealias l_2 = JsonPrimitive
typealias m_2<T> = JsonDeserializer<T>

/** The element's number, as the converters read an epoch-milliseconds instant. */
fun JsonElement.h(): Long = asLong

/**
 * The serializer half of a converter: each converter writes its own type through its overload of
 * [a], and Gson's [serialize] hands the value on to it.
 */
interface h : JsonSerializer<Any> {
    fun a(dateTime: DateTime?): l_2 = throw UnsupportedOperationException("not a DateTime converter")

    fun a(dateTime: LocalDate?): l_2 = throw UnsupportedOperationException("not a LocalDate converter")

    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        when (src) {
            is DateTime -> a(src)
            is LocalDate -> a(src)
            else -> JsonNull.INSTANCE
        }
}
