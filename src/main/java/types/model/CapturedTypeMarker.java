/*
 * Marks captured types as a kind of type-bounds marker in the type model.
 */
package types.model;

public interface CapturedTypeMarker extends TypeBoundsMarker {
}
