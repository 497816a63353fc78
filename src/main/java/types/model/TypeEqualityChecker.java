/*
 * Contract with a single method that decides whether two type-bounds markers are equal types.
 */
package types.model;

public interface TypeEqualityChecker {
    boolean isEqualType(TypeBoundsMarker a, TypeBoundsMarker b);
}
