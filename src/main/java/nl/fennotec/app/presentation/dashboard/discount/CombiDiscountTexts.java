/*
 * Supplies the title, subtitle and action label strings of the combi discount.
 */
package nl.fennotec.app.presentation.dashboard.discount;

public interface CombiDiscountTexts {
  String getTitle();

  String getSubtitle();

  String getActionLabel();
}
