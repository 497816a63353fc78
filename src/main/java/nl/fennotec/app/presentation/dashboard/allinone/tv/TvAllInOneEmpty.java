/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv;

public final class TvAllInOneEmpty {
}
