/*
 * Marker for type arguments, declared as a kind of type-constructor marker.
 */
package types.model;

public interface TypeArgumentMarker extends TypeConstructorMarker {
}
