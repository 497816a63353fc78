/*
 * Marker for simple types, placed under the type-bounds marker hierarchy.
 */
package types.model;

public interface SimpleTypeMarker extends TypeBoundsMarker {
}
