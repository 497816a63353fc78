/*
 * Finds or builds a serializer for a runtime type within this module. The type's class,
 * nullability and type arguments are read first. A cache keyed by the class, or by the class plus
 * its arguments, is tried next. On a miss the serializer is assembled from a chain of fallbacks. A
 * built serializer for a nullable type is wrapped by withCaching.
 */
package app.dashboard.actions

import app.serialization2.PolymorphicSerializersModule
import app.wrap.withCaching
import ol.v1_2
import q4.w_2
import vi.o_2

fun PolymorphicSerializersModule.resolveSerializer(
    type: o_2,
    strict: Boolean,
): BannerClickAction? {
    val typeClass = androidx.compose.ui.focus.i_2.e(type)
    val nullable = type.j()
    // A type argument whose b is null, such as a star projection, throws IllegalArgumentException
    // instead of resolving.
    val typeArguments = type.c().map { it.b ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${it.b}") }
    val cached = if (typeArguments.isEmpty()) {
        // When v1_2.c holds and the module has its own entry for the class, the cache is skipped
        // and resolution goes straight to the fallbacks below.
        if (v1_2.c(typeClass) && androidx.compose.ui.modifier.e_2.e(this, typeClass) != null) {
            null
        } else if (nullable) {
            SerializerCache.nullableClassCache.a(typeClass)
        } else {
            SerializerCache.classCache.a(typeClass)
        }
    } else if (!f) {
        if (nullable) {
            SerializerCache.nullableParametrizedCache.a(typeClass, typeArguments)
        } else {
            SerializerCache.parametrizedCache.a(typeClass, typeArguments)
        }.getOrNull() as BannerClickAction?
    } else {
        null
    }
    // A cache hit is returned as stored, without the withCaching wrap applied at the end.
    if (cached != null) {
        return cached
    }
    val serializer = if (typeArguments.isEmpty()) {
        w_2.f(typeClass)
            ?: androidx.compose.ui.modifier.e_2.e(this, typeClass)
            ?: if (v1_2.c(typeClass)) {
                ExperimentFlags(typeClass)
            } else {
                null
            }
    } else {
        // If w_2.g yields nothing for the arguments, the whole result is null and no later
        // fallback is tried.
        w_2.g(this, typeArguments, strict)?.let {
            w_2.c(typeClass, it, DashboardCallback(0, typeArguments))
                ?: d(typeClass, it)
                ?: if (v1_2.c(typeClass)) {
                    ExperimentFlags(typeClass)
                } else {
                    null
                }
        }
    }
    return if (serializer != null) {
        if (nullable) {
            serializer.withCaching()
        } else {
            serializer
        }
    } else {
        null
    }
}
