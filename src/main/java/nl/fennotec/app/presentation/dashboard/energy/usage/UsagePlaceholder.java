/*
 * Empty final class with no fields or methods.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage;

public final class UsagePlaceholder {
}
