/*
 * Holds one class descriptor and reads its default type by calling u() on it at each access;
 * equality and hashing depend on that descriptor alone.
 */
package app.descriptor

import pk.b0_2

class ClassDescriptorHolder(
    classDescriptor: gj.b_2
) : DefaultTypeAndClassProvider, ClassifierHolder {
    override val classDescriptor: dj.b_2 = classDescriptor
    val cachedDescriptor: dj.b_2 = classDescriptor
    override val defaultType: b0_2
        get() = classDescriptor.u()

    /**
     * A non-holder argument makes the safe cast null, so the result is false.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{${classDescriptor.u()}}"
    }
}
