/*
 * Receiver context bound to a declaration descriptor; unlike the class variant, it forwards a
 * caller-supplied extra context upward, and its receiver value may be null.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import pk.b0_2
import zj.e_2

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: b0_2,
    private val receiverValue: e_2?,
    extraContext: DefaultTypeAndClassProvider?
) : AbstractReceiverContext(receiverType, extraContext), ReceiverValueProvider {
    override fun getReceiverValue() = receiverValue

    /**
     * Unlike the class context, this text leaves out the receiver type.
     */
    override fun toString() = "Cxt { $declarationDescriptor }"
}
