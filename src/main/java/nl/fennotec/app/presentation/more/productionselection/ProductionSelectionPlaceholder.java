/*
 * An empty class with no fields or methods of its own.
 */
package nl.fennotec.app.presentation.more.productionselection;

public final class ProductionSelectionPlaceholder {
}
