/*
 * Navigation argument type that stores a kotlinx-serializable value as URI-encoded JSON, in
 * Bundles and in route strings alike. put and get route through serializeAsValue and parseValue,
 * so both share one format. Each call looks up the serializer by reflection from kClass with the
 * given nullability.
 */
package app.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.full.createType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SerializableNavType(
    val kClass: KClass<Any>,
    val nullable: Boolean
) : NavType<Any?>(nullable) {

    override fun get(
        bundle: Bundle,
        key: String
    ): Any? {
        // A missing key gives null without parsing.
        return bundle.getString(key)?.let { parseValue(value = it) }
    }

    override fun parseValue(value: String): Any? {
        // Uri.decode undoes the encoding from serializeAsValue before JSON parsing; malformed JSON
        // throws a serialization exception.
        return Json.decodeFromString(
            deserializer = serializer(kClass.createType(nullable = nullable)),
            string = Uri.decode(value)
        )
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        bundle.putString(key, serializeAsValue(value = value))
    }

    override fun serializeAsValue(value: Any?): String {
        val string = Json.encodeToString(
            serializer = serializer(kClass.createType(nullable = nullable)),
            value = value
        )
        // Percent-encoding stops JSON characters such as slashes and quotes from being read as
        // route syntax.
        return Uri.encode(string)
    }
}
