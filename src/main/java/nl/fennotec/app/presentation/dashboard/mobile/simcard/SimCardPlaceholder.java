/*
 * Empty final class with no fields or methods.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard;

public final class SimCardPlaceholder {
}
