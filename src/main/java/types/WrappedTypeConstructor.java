/*
 * TypeConstructorBase that wraps one KotlinType: it passes the type parameters and a TypeFunction
 * built from 1 and the type to the base class, and keeps the type in a field.
 */
package types;

import functions.TypeFunction;

import java.util.List;

import typesystem.KotlinType;

public final class WrappedTypeConstructor extends TypeConstructorBase {
    public final KotlinType type;

    public WrappedTypeConstructor(List<? extends TypeBase<?>> typeParameters, KotlinType type) {
        super(typeParameters, new TypeFunction(1, type));
        this.type = type;
    }
}
