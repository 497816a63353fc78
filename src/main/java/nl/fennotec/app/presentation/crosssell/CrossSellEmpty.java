/*
 * Declares a class with no fields, methods or constructor of its own.
 */
package nl.fennotec.app.presentation.crosssell;

public final class CrossSellEmpty {
}
