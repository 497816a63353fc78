/*
 * Empty final class with no fields or methods.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extracredit;

public final class ExtraCreditPlaceholder {
}
