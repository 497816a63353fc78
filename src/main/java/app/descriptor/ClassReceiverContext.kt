/*
 * Receiver context bound to a class descriptor; it passes null as the extra context upward and
 * exposes the optional receiver value.
 */
package app.descriptor

import dj.b_2
import pk.b0_2
import zj.e_2

class ClassReceiverContext(
    val classDescriptor: b_2,
    receiverType: b0_2,
    private val receiverValue: e_2?
) : AbstractReceiverContext(receiverType, null), ReceiverValueProvider {
    override fun getReceiverValue() = receiverValue

    override fun toString() = "$receiverType: Ctx { $classDescriptor }"
}
