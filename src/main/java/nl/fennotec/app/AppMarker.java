/*
 * Declares an empty final class with no fields or methods of its own.
 */
package nl.fennotec.app;

public final class AppMarker {
}
