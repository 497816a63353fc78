/*
 * Resolves serializers from fixed lookup tables passed in at construction. Contextual lookup goes
 * by class through a provider. Polymorphic lookup tries an entry for the exact subclass, then a
 * per-base default function. Deserialization tries an entry for the serial name, then a per-base
 * default. Each lookup returns null when nothing matches.
 */
package app.serialization2

import androidx.compose.ui.modifier.e_2
import app.dashboard.actions.BannerClickAction
import app.dashboard.actions.EventDatabase
import app.dashboard.actions.TelnoRaBannerScreenUpdater
import kotlin.reflect.KClass

class PolymorphicSerializersModule(
    val serializerProviders: Map<KClass<*>, SerializerProvider>,
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, BannerClickAction<*>>>,
    val polymorphicDefaultSerializers: Map<KClass<*>, (Nothing) -> EventDatabase<*>?>,
    val polymorphicNamedSerializers: Map<KClass<*>, Map<String, BannerClickAction<*>>>,
    val polymorphicDefaultDeserializers: Map<KClass<*>, (String?) -> TelnoRaBannerScreenUpdater<*>?>
) : e_2() {

    /**
     * Stays false whatever default maps are passed in.
     */
    val hasDefaultProviders: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> d(kClass: KClass<T>, typeArgumentsSerializers: List<BannerClickAction<*>>): BannerClickAction<T>? {
        // Type argument serializers are ignored, so only the class key picks the provider.
        val provider = serializerProviders[kClass] ?: return null
        return provider.provide() as? BannerClickAction<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun <Base : Any> g(baseClass: KClass<in Base>, value: Base): EventDatabase<Base>? {
        // This check keeps the default function from being called with a value that is not an
        // instance of the base class.
        if (!baseClass.isInstance(value)) return null
        return polymorphicSerializers[baseClass]?.get(value::class) as? EventDatabase<Base>
            ?: (polymorphicDefaultSerializers[baseClass] as? (Base) -> EventDatabase<Base>?)?.invoke(value)
    }

    override fun f(serializedClassName: String?, baseClass: KClass<*>): TelnoRaBannerScreenUpdater<*>? {
        // A null name is passed to the default deserializer as it is.
        return polymorphicNamedSerializers[baseClass]?.get(serializedClassName)
            ?: polymorphicDefaultDeserializers[baseClass]?.invoke(serializedClassName)
    }
}
