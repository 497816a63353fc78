/*
 * Marker for dynamic Kotlin types; it declares no members of its own.
 */
package types.model;

public interface DynamicTypeMarker extends KotlinTypeMarker {
}
