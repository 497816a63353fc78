/*
 * Serves as a no-argument function that, when called, asks the owner's storage manager for a lazy
 * value backed by a PropertyLoader built from the same owner, proto and property.
 */
package reflect.metadata

import descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class PropertyInvoker(
        val owner: PropertyOwner,
        val proto: ProtoBuf.Property,
        val property: PropertyDescriptor
) : Function0<Any?> {
    override fun invoke(): Any? {
        return owner.context.components.storageManager.createLazyValue(PropertyLoader(owner, proto, property))
    }
}
