/*
 * Adds getters for a protobuf-package type table, a VersionRequirementTable, a NameResolver and an
 * origin NamedDescriptor. These sit on top of the container and source interfaces it extends.
 */
package descriptors;

import declarations.ContainerDescriptor;
import declarations.DescriptorSource;
import metadata.NameResolver;
import metadata.VersionRequirementTable;

public interface ProtoDescriptorSource extends ContainerDescriptor, DescriptorSource {
    public kotlin.reflect.jvm.internal.impl.protobuf.m_2 getTypeTable();
    public VersionRequirementTable getVersionRequirementTable();
    public NameResolver getNameResolver();

    public NamedDescriptor getOriginDescriptor();
}
