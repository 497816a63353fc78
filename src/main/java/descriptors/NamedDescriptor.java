/*
 * A DeclarationDescriptor with one added method, describe, that returns a String.
 */
package descriptors;

import declarations.DeclarationDescriptor;

public interface NamedDescriptor extends DeclarationDescriptor  {
    String describe();
}
