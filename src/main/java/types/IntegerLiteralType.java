/*
 * TypeConstructor with fixed answers: no supertypes and no declaration (both null), not denotable,
 * no type parameters, and a constant text form.
 */
package types;

import builtins.KotlinBuiltIns;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import typesystem.KotlinType;
import typesystem.TypeConstructor;

public final class IntegerLiteralType implements TypeConstructor {
    @Override
    public final Collection<KotlinType> getSupertypes() {
        return null;
    }

    @Override
    public final ClassifierDescriptor getDeclaration() {
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final List<TypeParameterDescriptor> getParameters() {
        // Returns the shared EmptyList instance rather than a new list.
        return EmptyList.INSTANCE;
    }

    @Override
    public final KotlinBuiltIns getBuiltIns() {
        // throw null raises a NullPointerException, so every call to getBuiltIns fails.
        throw null;
    }

    @Override
    public final String toString() {
        return "IntegerValueType(0)";
    }
}
