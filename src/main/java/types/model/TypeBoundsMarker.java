/*
 * Marker for types with bounds; it extends the general Kotlin type marker.
 */
package types.model;

public interface TypeBoundsMarker extends KotlinTypeMarker {
}
