/*
 * Declares the operations a type checker performs on the type model's marker interfaces. These
 * cover reading bounds, constructors, arguments, supertypes and nullability, classifying markers
 * through boolean predicates, and building new types. Implementations turn opaque markers into
 * concrete types such as SimpleType, FlexibleType and UnwrappedType, so checking code can work
 * only with markers. Equality of bounded types comes from TypeEqualityChecker.
 */
package types.model;

import descriptors.TypeParameterDescriptor;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import types.BoundedType;
import types.FlexibleType;
import types.SimpleType;
import types.TypeBounds;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;

import checker.CapturedTypeInfo;
import checker.TypeRepresentative;

public interface TypeSystemOps extends TypeEqualityChecker {
    SimpleType lowerBoundIfFlexible(KotlinTypeMarker flexible);

    BoundedType getUpperBound(TypeBoundsMarker flexible);

    TypeConstructor getTypeConstructorOf(KotlinTypeMarker simpleType);

    boolean isNothingType(KotlinTypeMarker type);

    /**
     * Like makeNotNull below, this accepts only dynamic markers and returns a concrete SimpleType.
     */
    SimpleType getTypeOfFlexible(DynamicTypeMarker type);

    int getParametersCount(KotlinTypeMarker constructor);

    TypeParameterDescriptor getRawType(TypeVariableMarker type);

    SimpleType getOriginalTypeOf(KotlinTypeMarker type);

    CapturedTypeInfo getCapturedTypeInfo(TypeBoundsMarker type);

    UnwrappedType createFlexibleType(KotlinTypeMarker lowerBound);

    FlexibleType getSimpleType(KotlinTypeMarker type);

    TypeProjection getTypeParameterOf(TypeArgumentMarker type);

    /**
     * The interface declares no valid range for index; each implementation defines which positions
     * exist and what happens outside them.
     */
    TypeParameterMarker getArgumentOfType(TypeConstructorMarker constructor, int index);
    boolean isClassConstructor(TypeConstructorMarker constructor);

    /**
     * This is the only method in the interface with no result, so its effect must live in the
     * implementation's state; MutableTypeSystemOps lets callers clear that state with resetState.
     */
    void addSubtypeConstraint(TypeBoundsMarker subType, TypeConstructorMarker superType);

    SimpleType makeNotNull(DynamicTypeMarker type);

    SimpleType getLowerBoundType(KotlinTypeMarker type);

    TypeBounds getBoundsOf(KotlinTypeMarker type);

    KotlinTypeMarker withNullability(KotlinTypeMarker type);

    TypeBoundsMarker makeNotNullable(TypeBoundsMarker type);

    /**
     * Takes a raw ArrayList, so the element type is not checked here; callers must pass the
     * element kind the implementation expects.
     */
    UnwrappedType createTypeList(ArrayList types);

    boolean isStubNullable(TypeBoundsMarker type);

    TypeRepresentative getSubtypeRepresentative(SimpleTypeMarker type);

    SimpleType getDefaultType(CapturedTypeMarker type);

    /**
     * Like getArgumentWithVariance, getArgument and getArgumentOfType, this reads by index, and
     * the interface itself checks no bounds.
     */
    TypeProjectionMarker getArgumentAtIndex(KotlinTypeMarker constructor, int index);

    SimpleType getRepresentative(TypeBoundsMarker type);

    SimpleTypeMarker getTypeConstructor(TypeBoundsMarker type);

    /**
     * Returns the TypeArgumentListMarker that getLowerBoundCount sizes and getArgumentWithVariance
     * indexes, so these three calls chain.
     */
    TypeArgumentListMarker getTypeKind(TypeBoundsMarker type);

    TypeBounds getTypeBounds(TypeBoundsMarker type);

    boolean isEqualTypeConstructors(TypeConstructorMarker c1, TypeConstructorMarker c2);

    boolean isAnyType(KotlinTypeMarker type);

    boolean isCapturedType(TypeConstructorMarker type);

    boolean isStarProjection(TypeConstructorMarker type);

    boolean isTypeVariable(TypeConstructorMarker type);

    boolean isStubType(SimpleTypeMarker type);

    boolean isStarNullable(TypeBoundsMarker type);

    boolean isRawType(TypeConstructorMarker type);

    /**
     * Reuses the CaptureStatus and TypeVariance enums from kotlin-reflect's internal type model
     * rather than declaring its own.
     */
    CaptureStatus getCaptureStatus(SimpleTypeMarker capturedType);

    UnwrappedType createCapturedArgument(TypeProjectionMarker capturedArgument);

    boolean isDenotable(SimpleTypeMarker type);

    TypeVariance getVariance(TypeParameterMarker typeParameter);

    Collection<KotlinTypeMarker> getSupertypesOf(TypeBoundsMarker type);

    /**
     * Overloads the supertype query by input: getSupertypesOf takes a bounded type, and this takes
     * a constructor marker.
     */
    Collection<KotlinTypeMarker> getSupertypes(TypeConstructorMarker type);

    UnwrappedType createTypeCheckerState(SimpleTypeMarker intersection);

    boolean isUnitType(KotlinTypeMarker type);
    boolean isMarkedArgument(TypeProjectionMarker idx);

    TypeVariance getProjectionKind(TypeProjectionMarker idx);
    boolean isSuspendFunction(KotlinTypeMarker type);

    SimpleType getTypeArgumentFor(TypeBoundsMarker type, boolean asType);
    boolean isFunctionType(KotlinTypeMarker type);

    int argumentsCount(TypeConstructorMarker arg);

    /**
     * Gives the count for a list obtained from getTypeKind, which bounds the index j passed to
     * getArgumentWithVariance.
     */
    int getLowerBoundCount(TypeArgumentListMarker lowerTypeKind);

    boolean isInlineClassType(TypeConstructorMarker constructor);

    boolean isMarkedNullable(TypeBoundsMarker type);

    TypeProjectionMarker getArgumentWithVariance(TypeArgumentListMarker capturedType, int j);

    TypeProjectionMarker getArgument(TypeBoundsMarker capturedType, int j);

    boolean isPrimitiveType(KotlinTypeMarker type);

    boolean isIntersectionType(TypeBoundsMarker type);

    boolean isErrorType(TypeBoundsMarker type);

    boolean isStubNotNullable(TypeBoundsMarker type);

    boolean isNothingConstructor(TypeConstructorMarker type);

    boolean isNullableType(TypeBoundsMarker type);

    boolean isSubtypeOfParameter(TypeParameterMarker parameter, TypeConstructorMarker parameter2);

}
