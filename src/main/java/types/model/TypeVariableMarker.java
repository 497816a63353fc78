package types.model;

/**
 * Marker for type variables, declared as a kind of type-constructor marker.
 */
public interface TypeVariableMarker extends TypeConstructorMarker {

}
