/*
 * Joins CallableMemberDescriptor and ProtoDescriptorSource in one type without adding members.
 */
package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface CallableDescriptorHolder extends CallableMemberDescriptor, ProtoDescriptorSource {

}
