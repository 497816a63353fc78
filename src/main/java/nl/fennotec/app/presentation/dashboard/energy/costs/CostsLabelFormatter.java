/*
 * Declares one conversion from a month string to a label string, with the format left to
 * implementations.
 */
package nl.fennotec.app.presentation.dashboard.energy.costs;

public interface CostsLabelFormatter {
    String formatLabel(String month);
}
